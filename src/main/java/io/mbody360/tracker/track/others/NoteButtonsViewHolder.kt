/*
 * Holds the text and camera buttons of a meal note. bindView looks the buttons up, and onBind
 * wires the clicks, shows or hides the camera and sets whether each button is enabled. enableText
 * and enablePhoto can be called again later to re-evaluate the buttons.
 */
package io.mbody360.tracker.track.others

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBNoteEntity

/**
 * The "add a note" and camera buttons of a meal. Each is enabled while the note has no text (or no
 * photo) yet, unless read-only; isAlwaysEnabled keeps them enabled.
 */
class NoteButtonsViewHolder(
    private val entry: EMBNoteEntity?,
    private val isReadOnly: Boolean,
    private val listener: AddPhotoListener,
    private val withPhotoButton: Boolean,
    private val isAlwaysEnabled: Boolean
) : EpoxyHolder() {

    interface AddPhotoListener {
        fun onAddTextClicked()
        fun onAddPhotoClicked()
    }

    private var textButton: View? = null
    private var photoButton: View? = null

    override fun bindView(itemView: View) {
        textButton = itemView.findViewById(R.id.button)
        photoButton = itemView.findViewById(R.id.btn_camera)
    }

    /**
     * True once bindView has found the text button, so it is false before bindView or in a view
     * without that id.
     */
    fun isInitialized() = textButton != null

    fun onBind() {
        textButton?.setOnClickListener { listener.onAddTextClicked() }
        photoButton?.setOnClickListener { listener.onAddPhotoClicked() }
        photoButton?.visibility = if (withPhotoButton) View.VISIBLE else View.GONE
        // A null entry or empty note text enables the text button.
        enableText(entry?.note.isNullOrEmpty())
        // The camera button is enabled only when the note has neither a local photo name nor a
        // photo id.
        enablePhoto(entry?.localPhotoName.isNullOrEmpty() && entry?.photoId.isNullOrEmpty())
    }

    fun enablePhoto(shouldEnablePhoto: Boolean) {
        // isAlwaysEnabled overrides everything else. Otherwise read-only disables the button. For
        // example, read-only with isAlwaysEnabled false stays disabled even on an empty note.
        photoButton?.isEnabled = isAlwaysEnabled || (!isReadOnly && shouldEnablePhoto)
    }

    fun enableText(shouldEnableText: Boolean) {
        textButton?.isEnabled = isAlwaysEnabled || (!isReadOnly && shouldEnableText)
    }
}
