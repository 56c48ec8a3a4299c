/*
 * Inflates the practitioner header layout into this FrameLayout and exposes the three setters that
 * PractitionerInfoViewModel_ calls from bind.
 */
package io.mbody360.tracker.main.ui.models

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.squareup.picasso.Picasso

import io.mbody360.tracker.databinding.ItemContactPractitionerInfoBinding

/**
 * The practitioner's photo, name and contact text at the top of the contact screen.
 */
class PractitionerInfoView(context: Context) : FrameLayout(context) {

    private val binding = ItemContactPractitionerInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAvatar(avatar: Uri?) {
        // A null avatar skips loading, so the image keeps whatever it showed before.
        avatar?.let { Picasso.with(context).load(it).into(binding.avatar) }
    }

    fun setName(name: String?) {
        binding.displayName.text = name
    }

    fun setText(text: String?) {
        binding.contactText.text = text
    }
}
