/*
 * Shows a labelled text input with its unit beside it and reports the text in two ways.
 * afterTextChanged passes each edit to textListener, and losing focus passes the current text to
 * the focus callback. The label, hint and unit are set from string resource ids.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.DialogInputEditTextUnitBinding

/**
 * A labelled field with its unit beside it. Edits are reported as typed; losing focus reports
 * the text left in the field.
 */
class InputEditText(context: Context) : FrameLayout(context) {

    private val binding = DialogInputEditTextUnitBinding.inflate(LayoutInflater.from(context), this, true)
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
        // Writes only when the text differs, with null counting as empty. Rewriting the same text
        // would fire the watcher again and reset the cursor while the user is typing.
        if (binding.input.text.toString() != (text?.toString() ?: "")) binding.input.setText(text)
    }

    fun setLabel(label: Int) {
        binding.label.setText(label)
    }

    fun setHint(hint: Int) {
        binding.input.setHint(hint)
    }

    fun setUnit(unit: Int) {
        binding.unit.setText(unit)
    }

    fun setTextListener(listener: ((String) -> Unit)?) {
        textListener = listener
    }

    fun setOnFocusListener(listener: ((String) -> Unit)?) {
        // Always installs a focus listener, even for a null callback, in which case losing focus
        // does nothing. Gaining focus never reports.
        binding.input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.invoke(binding.input.text.toString())
        }
    }
}
