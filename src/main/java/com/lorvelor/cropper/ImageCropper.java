package com.lorvelor.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop screen with request code 203. It answers RESULT_OK with the cropped image's
 * uri, or result code 204 when the image could not be read or cropped.
 */
public class ImageCropper {
    public static final int REQUEST_CODE = 203;
    public static final int RESULT_ERROR = 204;

    private final Uri source;
    private CropMode mode = CropMode.OFF;

    private ImageCropper(Uri source) {
        this.source = source;
    }

    /**
     * With a null source the crop screen first lets the user pick an image.
     */
    public static ImageCropper request(Uri source) {
        return new ImageCropper(source);
    }

    public ImageCropper setCropMode(CropMode mode) {
        this.mode = mode;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.setData(source);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static CropResult getResult(Intent data) {
        return data == null ? null : new CropResult(data.getData());
    }
}
