// Stand-in for Google Sign-In's client (com.google.android.gms:play-services-auth, a Google service
// not available here): its sign-in intent opens SignInHubActivity carrying the account the run chose
// (GoogleSignIn.setChosenAccount), with only the fields the options ask for; no network.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(activity, SignInHubActivity.class);
        // The account is read now, so a later setChosenAccount leaves this intent unchanged.
        GoogleSignInAccount account = GoogleSignIn.chosenAccount;
        if (account != null) {
            intent.putExtra(GoogleSignIn.EXTRA_EMAIL, options.email ? account.getEmail() : null);
            if (options.profile) {
                intent.putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, account.getDisplayName());
                intent.putExtra(GoogleSignIn.EXTRA_PHOTO_URL, account.getPhotoUrl());
            }
            intent.putExtra(GoogleSignIn.EXTRA_SIGNED_IN, true);
        }
        return intent;
    }
}
