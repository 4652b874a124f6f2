// Stand-in for Google Sign-In's account (com.google.android.gms:play-services-auth, a Google service
// not available here): the account the user picks, as the run gives it to GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    /**
     * Public here; the Play services class has no public constructor.
     */
    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
