// Stand-in for UpdateChecker's GoogleChecker (com.github.kobeumut:UpdateChecker, a Play Store
// version check, not served by the registry): it answers that there is no newer version, so it
// shows nothing.
package com.grisoftware.updatechecker;

import android.app.Activity;

public class GoogleChecker {
    public GoogleChecker(String packageName, Activity activity, boolean haveNoButton, String lang) {
    }
}
