// Stand-in for ExoVideoView (com.jarvanmo:exoplayerview, an ExoPlayer video renderer, not served by
// the registry): the platform VideoView playing the source's address.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;

public class ExoVideoView extends VideoView {
    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(SimpleMediaSource source) {
        if (source == null || source.getUrl() == null) return;
        setVideoURI(Uri.parse(source.getUrl()));
        start();
    }

    public void releasePlayer() {
        stopPlayback();
    }
}
