// Stand-in for ExoVideoView's media source (com.jarvanmo:exoplayerview, not served by the
// registry): the address of a video.
package com.jarvanmo.exoplayerview.media;

public class SimpleMediaSource {
    private final String url;

    public SimpleMediaSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
