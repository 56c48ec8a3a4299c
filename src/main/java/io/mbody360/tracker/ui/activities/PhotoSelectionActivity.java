/*
 * Base for screens that let the user pick or shoot a photo, crop it, and receive the result
 * through onPhotoSelected or onPhotoError. startPhotoSelection checks camera permission, then
 * opens an image chooser. On API R and up this is a chooser built here with request code 200;
 * otherwise it is the CropImage library's picker. The picked image goes to the CropImage crop
 * screen, after a READ_EXTERNAL_STORAGE request with code 201 when the library says one is needed.
 * Denied permissions end in permissionsDenied.
 */
package io.mbody360.tracker.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.mbody360.tracker.R;
import io.mbody360.tracker.extensions.ThrowableExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class PhotoSelectionActivity extends BaseActivity {

    /**
     * Maximum width and height in pixels of the cropped result.
     */
    private static final int IMAGE_MAX_DIMENSION = 1024;
    /**
     * Cache file name that camera apps are asked to write the captured photo to.
     */
    private static final String TEMP_FILE_NAME = "pickImageResult.jpeg";
    /**
     * Holds the picked image while the storage permission request with code 201 is pending;
     * onRequestPermissionsResult reads it.
     */
    private Uri cropImageUri;

    public void startPhotoSelection() {
        // When the library says camera permission must be requested explicitly, the chooser is
        // started from onRequestPermissionsResult after the grant.
        if (CropImage.isExplicitCameraPermissionRequired(this)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
            }
        } else {
            startChooseImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200 matches the chooser started in startChooseImage.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    // If a rationale should be shown, this goes straight to permissionsDenied
                    // instead of asking again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        permissionsDenied(findViewById(android.R.id.content));
                    } else {
                        cropImageUri = imageUri;
                        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                    }
                } else {
                    startCropImageActivity(imageUri);
                }
            }
        }
        // For the crop screen's result, OK passes the cropped uri to the subclass and the library
        // error code passes the error message; any other code does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                onPhotoSelected(result.getUri());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                onPhotoError(result.getError().getLocalizedMessage());
            }
        }
        // The superclass still receives every result, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        if (requestCode == CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE) {
            // Empty grantResults, as from an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startChooseImage();
            } else {
                permissionsDenied(findViewById(android.R.id.content));
            }
        }
        if (requestCode == 201) {  // request permissions for cropping
            // A missing saved uri also ends in permissionsDenied.
            if (cropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(cropImageUri);
            } else {
                permissionsDenied(findViewById(android.R.id.content));
            }
        }
    }

    private void startChooseImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startActivityForResult(createImageChooserIntent(), 200);
        } else {
            CropImage.startPickImageActivity(this);
        }
    }

    private Intent createImageChooserIntent() {
        List<Intent> chooserIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        // Camera apps are offered only when no explicit camera permission is required.
        if (!CropImage.isExplicitCameraPermissionRequired(this)) {
            chooserIntents.addAll(getCameraIntents(packageManager));
        }
        chooserIntents.addAll(getGalleryIntents());
        Intent chooserIntent;
        if (chooserIntents.isEmpty()) {
            chooserIntent = new Intent();
        } else {
            // The last intent becomes the chooser's main target and the rest go into
            // EXTRA_INITIAL_INTENTS. For example, with two camera apps the list is [cam1, cam2,
            // GET_CONTENT, PICK]; PICK becomes the target and the other three are shown as extra
            // choices.
            chooserIntent = chooserIntents.get(chooserIntents.size() - 1);
            chooserIntents.remove(chooserIntents.size() - 1);
        }
        Intent intent = Intent.createChooser(chooserIntent, getString(R.string.pick_image));
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents.toArray(new Parcelable[chooserIntents.size()]));
        return intent;
    }

    public List<Intent> getCameraIntents(PackageManager manager) {
        List<Intent> intents = new ArrayList<>();
        try {
            // The FileProvider authority must match a provider configured for the app.
            // getExternalCacheDir can return null, which throws here; the catch then logs and
            // reports the error and returns whatever intents were built, possibly none.
            Uri outputFileUri = FileProvider.getUriForFile(this, "io.mbody360.tracker.provider", new File(getExternalCacheDir().getPath(), TEMP_FILE_NAME));
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> list = manager.queryIntentActivities(captureIntent, 0);
            for (ResolveInfo res : list) {
                // Each camera activity gets its own explicit copy, so it appears as a separate
                // choice.
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                if (outputFileUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                }
                // Lets the camera app read the output uri it writes to.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intents.add(intent);
            }
        } catch (Exception e) {
            Timber.e("GetCameraIntents: " + e.getMessage());
            ThrowableExtensionsKt.sendReportToCrashlytics(e);
        }

        return intents;
    }

    public List<Intent> getGalleryIntents() {
        List<Intent> intents = new ArrayList<>();
        // Two gallery options: a typed GET_CONTENT request and a PICK over external image storage.
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
        getContent.setType("image/*");
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intents.add(getContent);
        intents.add(pick);
        return intents;
    }

    private void startCropImageActivity(Uri imageUri) {
        // RESIZE_INSIDE scales down only images larger than the limit and keeps the aspect ratio.
        // For example, a 4000x3000 image becomes 1024x768.
        CropImage.activity(imageUri)
            .setRequestedSize(IMAGE_MAX_DIMENSION, IMAGE_MAX_DIMENSION, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
            .start(this);
    }

    /**
     * Subclass hooks: one receives the crop error message, the other the cropped image uri.
     */
    protected abstract void onPhotoError(String msg);

    protected abstract void onPhotoSelected(Uri photoUri);
}
