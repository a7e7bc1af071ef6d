/*
 * Stand-in for Android-Image-Cropper's CropImageActivity (an outside library no registry serves
 * here): the crop screen the library's CropImage starts.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorvelor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen: lets the user pick an image when none was given, shows it in a CropImageView, and
 * on "Crop" writes the framed part as a JPEG into the cache folder and hands back its uri. An
 * image that cannot be read or cropped ends the screen with
 * CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
 */
public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {
    CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        cropView = (CropImageView) findViewById(R.id.crop_view);
        cropView.guidelines = getIntent().getSerializableExtra("guidelines") == CropImageView.Guidelines.ON;
        findViewById(R.id.btn_crop).setOnClickListener(this);
        if (getIntent().getData() != null)
            showImage(getIntent().getData());
        else
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picking cancelled: the caller gets RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null)
            finish();
        else
            showImage(data.getData());
    }

    private void showImage(Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
            finish();
        } else {
            cropView.setBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View view) {
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropView.crop().compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }
}
