// Stand-in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo:android-image-cropper, not
// served by the registry): start() opens the system image picker for result 203, without cropping;
// getActivityResult reads the picked image's uri (the result intent's data) back.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static ActivityResult getActivityResult(Intent data) {
        // getError is always null here. The real cropper reports failures through it, with result
        // code 204.
        return data == null ? null : new ActivityResult(data.getData(), null);
    }

    public static final class ActivityBuilder {
        ActivityBuilder() {
        }

        // Nothing is cropped, so there are no guidelines to draw.
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        public ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
