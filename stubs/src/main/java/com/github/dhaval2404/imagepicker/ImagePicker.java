// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, not served): starts the device's image chooser for the
// fragment, whose onActivityResult gets the picked image's Uri; the compression and size limits are kept, not applied.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImagePicker {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder with(Fragment fragment) {
            return new Builder(fragment);
        }
    }

    public static final class Builder {
        private final Fragment fragment;
        int maxSizeKb, maxWidth, maxHeight;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public void start(int requestCode) {
            fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
        }
    }
}
