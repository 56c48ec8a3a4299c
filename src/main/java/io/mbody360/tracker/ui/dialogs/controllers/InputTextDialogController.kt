/*
 * Builds one note entry model with an optional photo slot. canSetPhoto, photoUri and
 * addPhotoListener are passed to the view as they stand at build time, and each text edit the view
 * reports updates message.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import android.net.Uri

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.R
import io.mbody360.tracker.ui.dialogs.views.InputTextViewModel_

class InputTextDialogController() : EpoxyController() {

    var message = ""
    var canSetPhoto = false
    var photoUri: Uri? = null
    var addPhotoListener: (() -> Unit)? = null

    override fun buildModels() {

        InputTextViewModel_()
            .id("textContent")
            .text(message)
            .label(R.string.note)
            .hint(R.string.add_a_note)
            .canSetPhoto(canSetPhoto)
            .photoUri(photoUri)
            .addPhotoListener(addPhotoListener)
            .textListener {
                message = it
            }
            .addTo(this)
    }
}
