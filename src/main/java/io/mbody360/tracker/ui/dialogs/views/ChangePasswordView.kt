/*
 * Builds a vertical form of two masked text fields, a new password above its confirmation. Each
 * field reports every text change through its own optional callback and shows an error text set
 * from outside. The callbacks are read at each change, so they can be set or cleared after the
 * fields exist. ChangePasswordViewModel_ sets the callbacks and errors on bind and clears the
 * callbacks on unbind.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.LinearLayout

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.TextInputLayoutViewBinding

/**
 * New password and its confirmation, each with its own error text (ChangePasswordDialog).
 */
class ChangePasswordView(context: Context) : LinearLayout(context) {

    /**
     * Each field() call appends its layout to this view, so the declaration order here is the
     * on-screen order, with the new password first.
     */
    private val password = field(R.string.new_pass) { passwordListener?.invoke(it) }
    private val confirmation = field(R.string.new_pass_confirm) { confirmListener?.invoke(it) }
    private var passwordListener: ((String) -> Unit)? = null
    private var confirmListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    private fun field(hint: Int, listener: (String) -> Unit): TextInputLayoutViewBinding {
        val binding = TextInputLayoutViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.textInputLayout.hint = context.getString(hint)
        // Class text with the password variation masks the typed characters.
        binding.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = listener(s.toString())
        })
        return binding
    }

    fun setPasswordListener(listener: ((String) -> Unit)?) {
        passwordListener = listener
    }

    fun setConfirmListener(listener: ((String) -> Unit)?) {
        confirmListener = listener
    }

    fun setPasswordError(error: String?) {
        password.textInputLayout.error = error
    }

    fun setConfirmationError(error: String?) {
        confirmation.textInputLayout.error = error
    }
}
