package io.mbody360.tracker.more.ui.models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.SupplementDetailDescriptionBinding

/**
 * The description and note part of a supplement's detail screen.
 */
class SupplementDetailDescription(context: Context) : FrameLayout(context) {

    private val binding = SupplementDetailDescriptionBinding.inflate(LayoutInflater.from(context), this, true)
}
