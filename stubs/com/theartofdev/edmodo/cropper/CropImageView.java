// Stand-in for Android-Image-Cropper (not served): only the resize options PhotoSelectionActivity names.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }
}
