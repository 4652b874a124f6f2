// Stand-in for the Facebook SDK's ShareDialog (com.facebook.android:facebook-share, a Facebook
// service not available here): nothing can be posted here, so show() only keeps the content it was
// given, for the run to read back (getLastShown).
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private static volatile ShareContent lastShown;

    private ShareDialog() {
    }

    public static void show(Activity activity, ShareContent shareContent) {
        lastShown = shareContent;
    }

    public static ShareContent getLastShown() {
        return lastShown;
    }
}
