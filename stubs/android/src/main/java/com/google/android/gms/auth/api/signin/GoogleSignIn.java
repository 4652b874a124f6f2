// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a Google service not
// available here): the run says which account the user picks (setChosenAccount, null = the user
// cancels); the sign-in result intent carries it back, read here into a finished Task.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_SIGNED_IN = "com.google.android.gms.auth.api.signin.SIGNED_IN";
    static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EMAIL";
    static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.DISPLAY_NAME";
    static final String EXTRA_PHOTO_URL = "com.google.android.gms.auth.api.signin.PHOTO_URL";
    private static final int SIGN_IN_CANCELLED = 12501;

    static volatile GoogleSignInAccount chosenAccount;

    private GoogleSignIn() {
    }

    public static void setChosenAccount(GoogleSignInAccount account) {
        chosenAccount = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Every missing or unflagged result counts as a cancel here. Play services also reports
        // other failure codes.
        if (data == null || !data.getBooleanExtra(EXTRA_SIGNED_IN, false)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME), (Uri) data.getParcelableExtra(EXTRA_PHOTO_URL)));
    }
}
