// Stand-in for the Facebook SDK's login screen (com.facebook.android:facebook-common, a Facebook
// service not available here): the user "picks" the account its intent carries, so it returns that
// intent as the result, or cancels when it carries none.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean picked = getIntent().hasExtra(com.facebook.login.LoginManager.EXTRA_PROFILE);
        setResult(picked ? RESULT_OK : RESULT_CANCELED, picked ? getIntent() : null);
        finish();
    }
}
