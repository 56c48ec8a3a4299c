/*
 * Shows one supplement's dosage as plain text and its description rendered from HTML in compact
 * mode; a null description shows as empty text.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.text.HtmlCompat

import io.mbody360.tracker.databinding.DialogSupplementInfoBinding

/**
 * A plan-day supplement in SupplementsDialog: its dosage and its description (HTML).
 */
class SupplementInfoView(context: Context) : FrameLayout(context) {

    /**
     * Passing this with attach set to true adds the inflated layout as this FrameLayout's child.
     */
    private val binding = DialogSupplementInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDosage(dosage: String?) {
        binding.dosage.text = dosage
    }

    fun setText(html: String?) {
        binding.text.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
