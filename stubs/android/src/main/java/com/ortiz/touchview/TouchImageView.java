// Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView, not served by the registry):
// an image view (the app only loads images into it and shows or hides it).
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * No pinch zoom or panning here, unlike the library.
 */
public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
