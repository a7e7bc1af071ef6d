package com.lorvelor.cropper;

import android.net.Uri;

/**
 * The crop screen's answer: the uri of the cropped image file.
 */
public class CropResult {
    private final Uri uri;

    CropResult(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
