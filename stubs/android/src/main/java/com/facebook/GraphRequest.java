// Stand-in for the Facebook SDK's GraphRequest (com.facebook.android:facebook-core, a Facebook
// service not available here): the me-request answers, on the main thread, with the picked
// account's profile fields (those named in the "fields" parameter, else all); no network.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * This stub returns nothing, while the SDK's executeAsync returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        JSONObject me = null;
        if (accessToken != null) {
            me = new JSONObject();
            Bundle profile = accessToken.getProfile();
            String fields = parameters.getString("fields");
            try {
                for (String key : fields == null ? profile.keySet().toArray(new String[0]) : fields.split(",")) {
                    String value = profile.getString(key.trim());
                    if (value != null) me.put(key.trim(), value);
                }
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
        }
        JSONObject object = me;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The callback here gets an empty response, unlike the SDK, whose GraphResponse also
            // carries the raw JSON and any error.
            if (callback != null) callback.onCompleted(object, new GraphResponse());
        });
    }
}
