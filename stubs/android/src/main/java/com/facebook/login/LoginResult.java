// Stand-in for the Facebook SDK's LoginResult (com.facebook.android:facebook-login, a Facebook
// service not available here): the token of a finished login.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
