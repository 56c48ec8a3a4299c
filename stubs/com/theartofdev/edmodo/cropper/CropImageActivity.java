// Stand-in for Android-Image-Cropper's crop screen (not served): returns the image it is given uncropped,
// or the error code when it is given none.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        CropImage.ActivityResult result = new CropImage.ActivityResult(source,
                source == null ? new IllegalArgumentException("No image to crop") : null);
        setResult(source == null ? CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE : RESULT_OK,
                new Intent().putExtra(CropImage.EXTRA_RESULT, result));
        finish();
    }
}
