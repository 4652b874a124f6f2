// Stand-in for the Facebook SDK's ShareContent (com.facebook.android:facebook-share, a Facebook
// service not available here): what a share dialog shares.
package com.facebook.share.model;

public abstract class ShareContent {
    private final ShareHashtag shareHashtag;

    ShareContent(ShareHashtag shareHashtag) {
        this.shareHashtag = shareHashtag;
    }

    public ShareHashtag getShareHashtag() {
        return shareHashtag;
    }
}
