package io.mbody360.tracker.track.models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.ViewDoubleInputItemBinding

/**
 * A row holding a pair of values, such as blood pressure.
 */
class DoubleInputItemView(context: Context) : FrameLayout(context) {

    private val binding = ViewDoubleInputItemBinding.inflate(LayoutInflater.from(context), this, true)
}
