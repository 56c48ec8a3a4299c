/*
 * Shows a front and a back photo slot. Each slot is either empty with a camera button or filled
 * with an image loaded by Picasso and a remove button. Setters only store the Picasso instance,
 * the URIs and the read-only flag; afterSetup then redraws both slots from them, so it has to run
 * after every setter. Click callbacks are attached straight to the buttons.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.Group

import com.squareup.picasso.Picasso

import io.mbody360.tracker.databinding.DoublePhotoViewBinding

/**
 * Front and back photo of a product. An empty side shows its camera button, a filled one the
 * photo with a remove button; read-only hides both buttons.
 */
class DoublePhotoAddView(context: Context) : FrameLayout(context) {

    private val binding = DoublePhotoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var picasso: Picasso? = null
    private var frontPhotoUri: Uri? = null
    private var backPhotoUri: Uri? = null
    private var isReadOnly = false

    fun setPicasso(picasso: Picasso) {
        this.picasso = picasso
    }

    fun setFrontPhotoUri(uri: Uri?) {
        frontPhotoUri = uri
    }

    fun setBackPhotoUri(uri: Uri?) {
        backPhotoUri = uri
    }

    fun setIsReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
    }

    fun setFrontPhotoListener(listener: (() -> Unit)?) {
        // The button keeps a click handler even for a null listener, and the tap then does
        // nothing.
        binding.btnCameraFirst.setOnClickListener { listener?.invoke() }
    }

    fun setBackPhotoListener(listener: (() -> Unit)?) {
        binding.btnCameraSecond.setOnClickListener { listener?.invoke() }
    }

    fun setFrontPhotoDeleteListener(listener: (() -> Unit)?) {
        binding.deleteFirst.setOnClickListener { listener?.invoke() }
    }

    fun setBackPhotoDeleteListener(listener: (() -> Unit)?) {
        binding.deleteSecond.setOnClickListener { listener?.invoke() }
    }

    fun afterSetup() {
        showPhoto(frontPhotoUri, binding.firstContainer, binding.firstEmptyGroup, binding.firstFilledGroup, binding.deleteFirst, binding.btnCameraFirst)
        showPhoto(backPhotoUri, binding.secondContainer, binding.secondEmptyGroup, binding.secondFilledGroup, binding.deleteSecond, binding.btnCameraSecond)
    }

    private fun showPhoto(uri: Uri?, image: ImageView, empty: Group, filled: Group, delete: View, camera: View) {
        // Uri.EMPTY counts as no photo, the same as null.
        val hasPhoto = uri != null && uri != Uri.EMPTY
        empty.visibility = if (hasPhoto) View.GONE else View.VISIBLE
        filled.visibility = if (hasPhoto) View.VISIBLE else View.GONE
        // Without a Picasso instance no image is loaded, though the filled group is still shown.
        if (hasPhoto) picasso?.load(uri)?.into(image)
        // Example: a photo in read-only mode shows the image but hides the remove button. The
        // camera button is disabled in read-only mode either way.
        delete.visibility = if (hasPhoto && !isReadOnly) View.VISIBLE else View.GONE
        camera.isEnabled = !isReadOnly
    }
}
