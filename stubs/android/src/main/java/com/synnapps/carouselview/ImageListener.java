// Stand-in for CarouselView's page filler (com.synnapps:carouselview, not served by the registry).
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
