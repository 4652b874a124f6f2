// Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login, a Facebook
// service not available here): the run says which account the user picks (setChosenAccount: its
// Graph profile fields such as id, first_name, last_name, email; null = the user cancels). The
// login opens FacebookActivity for result carrying that account; the result, passed on through the
// CallbackManager, ends in onSuccess with a token for it, or onCancel. No network.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    public static final String EXTRA_PROFILE = "com.facebook.login.PROFILE";
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile Bundle chosenAccount;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * This method exists only in the stub; the SDK's LoginManager has no such method.
     */
    public static void setChosenAccount(Bundle profile) {
        chosenAccount = profile;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        Bundle profile = chosenAccount;
        if (profile != null) intent.putExtra(EXTRA_PROFILE, new Bundle(profile));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            Bundle profile = data == null ? null : data.getBundleExtra(EXTRA_PROFILE);
            // onError is never called here: every result other than OK with a profile ends in
            // onCancel.
            if (resultCode == Activity.RESULT_OK && profile != null) {
                callback.onSuccess(new LoginResult(new AccessToken(profile)));
            } else {
                callback.onCancel();
            }
        });
    }
}
