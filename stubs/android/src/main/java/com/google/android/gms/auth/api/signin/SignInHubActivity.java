// Stand-in for Google Sign-In's account picker screen (com.google.android.gms:play-services-auth, a
// Google service not available here): the user "picks" the account its intent carries, so it
// returns that intent as the result, or cancels when it carries none.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean picked = getIntent().getBooleanExtra(GoogleSignIn.EXTRA_SIGNED_IN, false);
        setResult(picked ? RESULT_OK : RESULT_CANCELED, picked ? getIntent() : null);
        finish();
    }
}
