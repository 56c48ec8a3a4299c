/*
 * Builds the reset form as an Epoxy list from its own fields: three text inputs and a send button.
 * Typed text flows back into code, password and passwordConfirm through each input's listener. The
 * send button reads those fields when clicked. Each setter stores a flag or an error and asks for
 * a rebuild, and while loading every input and the button are disabled.
 */
package io.mbody360.tracker.login.password.reset

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import io.mbody360.tracker.R

/**
 * The reset form: code, new password, its confirmation and the send button, which hands the
 * three texts to the callback.
 */
class ResetPasswordController(
    private val send: (code: String, password: String, passwordConfirm: String) -> Unit
) : EpoxyController() {

    /**
     * Typing updates these without a rebuild. The next build writes them back into the fields,
     * where TextInputLayoutView skips setText when the text is already equal.
     */
    private var code = ""
    private var password = ""
    private var passwordConfirm = ""
    /**
     * A string resource id. R.string.empty means no error, since TextInputLayoutView clears the
     * error when the resource's text is empty.
     */
    private var codeError = R.string.empty
    private var loading = false
    private var buttonEnabled = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
        requestModelBuild()
    }

    fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
        requestModelBuild()
    }

    fun setCodeError(error: Int) {
        codeError = error
        requestModelBuild()
    }

    override fun buildModels() {
        TextInputLayoutViewModel_().id("code").hintText(R.string.reset_code).text(code)
            .error(codeError).isEnabled(!loading)
            .onTextChangedListener { code = it }.addTo(this)
        TextInputLayoutViewModel_().id("password").hintText(R.string.new_pass).text(password)
            .error(R.string.empty).isEnabled(!loading)
            .onTextChangedListener { password = it }.addTo(this)
        TextInputLayoutViewModel_().id("confirm").hintText(R.string.new_pass_confirm).text(passwordConfirm)
            .error(R.string.empty).isEnabled(!loading)
            .onTextChangedListener { passwordConfirm = it }.addTo(this)
        SendButton(buttonEnabled && !loading) { send(code, password, passwordConfirm) }.id("send").addTo(this)
    }

    /** The send button row; built in code, so it has no layout. */
    private class SendButton(private val enabled: Boolean, private val onClick: () -> Unit) : EpoxyModel<Button>() {
        /**
         * Zero stands for no layout, because buildView creates the button.
         */
        override fun getDefaultLayout() = 0

        override fun buildView(parent: ViewGroup): View = Button(parent.context).apply { setText(R.string.reset_send) }

        override fun bind(view: Button) {
            view.isEnabled = enabled
            view.setOnClickListener { onClick() }
        }

        /**
         * Only enabled takes part in equality and hash, so a new click lambda alone does not
         * rebind the button; the lambda reads the controller's fields at click time anyway.
         */
        override fun equals(other: Any?) = other is SendButton && other.enabled == enabled && super.equals(other)

        override fun hashCode() = 31 * super.hashCode() + enabled.hashCode()
    }
}
