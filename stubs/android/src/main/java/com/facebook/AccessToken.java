// Stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core, a Facebook
// service not available here): the login's token, which carries the picked account's profile
// fields for the Graph me-request (there is no network).
package com.facebook;

import android.os.Bundle;

public class AccessToken {
    private final Bundle profile;

    /**
     * Unlike the SDK's AccessToken, this one holds no token string, only a profile.
     */
    public AccessToken(Bundle profile) {
        this.profile = profile;
    }

    Bundle getProfile() {
        return profile;
    }
}
