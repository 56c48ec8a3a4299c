/*
 * Shows five read-only text values of a recommended product, with one setter per value that
 * replaces that field's text without formatting.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.DialogRecommendedProductBinding

/**
 * Read-only details of a recommended product (ProductDetailDialog).
 */
class RecommendedProductView(context: Context) : FrameLayout(context) {

    private val binding = DialogRecommendedProductBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kotlin rejects null here, so callers from Java must pass a string; an empty one blanks the
     * field.
     */
    fun setThcValue(value: String) {
        binding.thcValue.text = value
    }

    fun setCbdValue(value: String) {
        binding.cbdValue.text = value
    }

    fun setWhenValue(value: String) {
        binding.whenValue.text = value
    }

    fun setDeliveryValue(value: String) {
        binding.deliveryValue.text = value
    }

    fun setNoteValue(value: String) {
        binding.noteValue.text = value
    }
}
