/*
 * Wraps an inflated layout holding a text input inside a material text input layout, and forwards
 * every text change to one replaceable listener.
 */
package io.mbody360.tracker.login.password.reset

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.FrameLayout


import io.mbody360.tracker.databinding.TextInputLayoutViewBinding

/**
 * A material text field with hint and error from string resources; an empty error string hides
 * the error.
 */
class TextInputLayoutView(context: Context) : FrameLayout(context) {

    private val binding = TextInputLayoutViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var onTextChangedListener: ((String) -> Unit)? = null

    init {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires after every change, setText calls included, with the whole current text.
                onTextChangedListener?.invoke(s.toString())
            }
        })
    }

    fun setHintText(hint: Int) {
        binding.textInputLayout.hint = context.getString(hint)
    }

    fun setText(text: String) {
        // Writing only when the text differs keeps the cursor in place and stops a rebind from
        // echoing the same text back through the listener.
        if (binding.input.text.toString() != text) binding.input.setText(text)
    }

    fun setError(error: Int) {
        // Resource id 0 means no error. A resource whose text is empty also clears the error,
        // because the layout's error is then set to null.
        val text = if (error == 0) "" else context.getString(error)
        binding.textInputLayout.error = if (text.isEmpty()) null else text
    }

    fun setIsEnabled(isEnabled: Boolean) {
        binding.input.isEnabled = isEnabled
    }

    fun setOnFocusChangedListener(listener: ((Boolean) -> Unit)?) {
        // Each call installs a new wrapper that replaces the old one. Given null, it still
        // installs a listener, and that listener does nothing.
        binding.input.setOnFocusChangeListener { _, hasFocus -> listener?.invoke(hasFocus) }
    }

    fun setOnTextChangedListener(listener: ((String) -> Unit)?) {
        onTextChangedListener = listener
    }
}
