// Stand-in for the Facebook SDK's GraphResponse (com.facebook.android:facebook-core, a Facebook
// service not available here): the answer to a Graph request, whose fields the callback receives.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
