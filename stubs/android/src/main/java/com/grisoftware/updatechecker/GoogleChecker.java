// Stand-in for UpdateChecker's GoogleChecker (com.github.kobeumut:UpdateChecker, a Play Store
// version check, not served by the registry). The store can't be asked here, so the run says what it
// lists with setStoreVersion (null, the default: it lists nothing and nothing is shown). When the
// listed version is newer than the installed versionName, it shows a dialog whose update button opens
// the store page of the package and, with haveNoButton, a button to decline.
package com.grisoftware.updatechecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class GoogleChecker {
    private static volatile String storeVersion;

    public static void setStoreVersion(String version) {
        storeVersion = version;
    }

    /**
     * lang is ignored, so the dialog is always in English, while the library localizes it.
     */
    public GoogleChecker(String packageName, Activity activity, boolean haveNoButton, String lang) {
        String listed = storeVersion;
        if (listed == null) return;
        String installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (!newer(listed, installed)) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A newer version (" + listed + ") of this app is available.")
                .setPositiveButton("Update", (d, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))));
        if (haveNoButton) dialog.setNegativeButton("No, thanks", null);
        dialog.show();
    }

    /** Compares dotted versions part by part as numbers, so 4.10 is newer than 4.4. */
    private static boolean newer(String listed, String installed) {
        String[] a = listed.split("\\."), b = installed == null ? new String[0] : installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0, y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) return x > y;
        }
        return false;
    }
}
