// Stand-in for the Facebook SDK's FacebookCallback (com.facebook.android:facebook-core, a Facebook
// service not available here): how a login ends.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
