/*
 * Shows a label next to a switch, both inflated from a layout into this LinearLayout, with setters
 * for the text, the checked state and a read-only mode.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import io.mbody360.tracker.R

class CheckBoxView(context: Context) : LinearLayout(context) {
    private val textView: TextView
    private val checkBox: SwitchCompat

    init {
        val view = inflate(context, R.layout.item_checkbox_view, this)

        textView = view.findViewById(R.id.text)
        checkBox = view.findViewById(R.id.checkbox)
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setValue(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun setIsReadOnly(isReadOnly: Boolean) {
        // Read-only disables the switch, so the user cannot toggle it.
        checkBox.isEnabled = !isReadOnly
    }

    fun onValueChange(listener: ((Boolean) -> Unit)?) {
        // Each call replaces the previous listener, and a null listener makes changes do nothing.
        // The listener also fires when setValue changes the state from code.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked -> listener?.let { it(isChecked) } }
    }
}
