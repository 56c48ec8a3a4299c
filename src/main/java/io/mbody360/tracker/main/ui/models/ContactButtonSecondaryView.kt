package io.mbody360.tracker.main.ui.models

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

import io.mbody360.tracker.R

/**
 * A tappable contact row: e-mail, video chat, or one of the practitioner's phones (by its type).
 */
class ContactButtonSecondaryView(context: Context) : FrameLayout(context) {

    private val textView = TextView(context)

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.dialog_padding)
        textView.setPadding(padding, padding, padding, padding)
        addView(textView)
    }

    fun setText(text: Int) {
        textView.setText(text)
    }

    fun setPhoneText(phoneText: String) {
        textView.text = phoneText
    }

    fun setListener(listener: (() -> Unit)?) {
        setOnClickListener { listener?.invoke() }
    }
}
