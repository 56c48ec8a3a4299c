/*
 * Collects a text message and, optionally, a photo URI. setData fills the controller,
 * updateSelectedPhoto swaps in a chosen photo, the getters read the results, and resetValues
 * clears everything for reuse.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context
import android.net.Uri
import io.mbody360.tracker.ui.dialogs.controllers.InputTextDialogController

class InputTextDialog(context: Context): CustomDialog(context) {

    override val customDialogController: InputTextDialogController by lazy { InputTextDialogController() }

    fun setData(message: String, canSetPhoto: Boolean? = false, photoUri: Uri? = null, addPhotoListener: (() -> Unit)? = null) {
        customDialogController.run {
            this.message = message
            // A null canSetPhoto counts as false.
            this.canSetPhoto = canSetPhoto ?: false
            this.photoUri = photoUri
            this.addPhotoListener = addPhotoListener
            requestModelBuild()
        }
    }

    /**
     * Becomes true only when updateSelectedPhoto gets a non-null URI, and resetValues clears it
     * again.
     */
    var isLocalPhoto: Boolean = false

    fun getMessage(): String {
        return customDialogController.message
    }

    fun getPhotoUri(): Uri {
        // A null photo URI is returned as Uri.EMPTY, never as null.
        return customDialogController.photoUri ?: Uri.EMPTY
    }

    /**
     * A null URI clears the photo but leaves isLocalPhoto unchanged.
     */
    fun updateSelectedPhoto(uri: Uri?) {
        uri?.let {
            isLocalPhoto = true
        }
        customDialogController.photoUri = uri
        customDialogController.requestModelBuild()
    }

    fun resetValues() {
        isLocalPhoto = false
        customDialogController.run {
            message = ""
            canSetPhoto = false
            // The reset stores Uri.EMPTY rather than null.
            photoUri = Uri.EMPTY
            addPhotoListener = null
            requestModelBuild()
        }
    }

}
