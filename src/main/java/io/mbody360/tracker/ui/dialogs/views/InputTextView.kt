/*
 * Shows a labelled note field with an optional photo preview and a camera button. Edits go to
 * textListener through one TextWatcher, and taps on the camera button go to the add-photo
 * callback. The photo is shown only when a non-empty Uri is set. setIsReadOnly disables the field,
 * and setCanSetPhoto shows or removes the camera button and its label together.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.DialogInputTextViewBinding

/**
 * A labelled text field (a note) with an optional photo and its camera button.
 */
class InputTextView(context: Context) : FrameLayout(context) {

    private val binding = DialogInputTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var textListener: ((String) -> Unit)? = null

    init {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textListener?.invoke(s.toString())
            }
        })
    }

    fun setText(text: CharSequence?) {
        // Skips text equal to what is already shown, with null counting as empty. Re-binding the
        // text the user just typed therefore neither resets the cursor nor fires the watcher
        // again.
        if (binding.input.text.toString() != (text?.toString() ?: "")) binding.input.setText(text)
    }

    fun setLabel(label: Int) {
        binding.label.setText(label)
    }

    fun setHint(hint: Int) {
        binding.input.setHint(hint)
    }

    fun setIsReadOnly(isReadOnly: Boolean) {
        binding.input.isEnabled = !isReadOnly
    }

    fun setCanSetPhoto(canSetPhoto: Boolean) {
        val visibility = if (canSetPhoto) View.VISIBLE else View.GONE
        binding.btnCamera.visibility = visibility
        binding.cameraLabel.visibility = visibility
    }

    fun setPhotoUri(photoUri: Uri?) {
        // Both null and Uri.EMPTY hide the photo, and GONE also frees the space it took in the
        // layout.
        binding.photo.visibility = if (photoUri == null || photoUri == Uri.EMPTY) View.GONE else View.VISIBLE
        binding.photo.setImageURI(photoUri)
    }

    fun setAddPhotoListener(listener: (() -> Unit)?) {
        binding.btnCamera.setOnClickListener { listener?.invoke() }
    }

    fun setTextListener(listener: ((String) -> Unit)?) {
        textListener = listener
    }
}
