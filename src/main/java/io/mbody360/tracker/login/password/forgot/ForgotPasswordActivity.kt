/*
 * Shows the forgot-password screen, built entirely in code: an intro text, an e-mail field and two
 * buttons. Send passes the field's text to ForgotPasswordPresenter, which answers through codeSent
 * or showError. The second button goes straight to the reset screen for a user who already holds a
 * code. The presenter comes from the ForgotModule subcomponent.
 */
package io.mbody360.tracker.login.password.forgot

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity
import io.mbody360.tracker.ui.activities.BaseActivity
import javax.inject.Inject

/** Sends a reset code to the user's e-mail, then opens the reset form for the code. */
class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    lateinit var email: TextInputEditText
    private lateinit var root: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the send listener and bindView read the lateinit
        // presenter, which throws if it is still unset.
        MBodyApplication.get(this).appComponent().plus(ForgotModule()).inject(this)
        title = getString(R.string.forgot_password_title)
        email = TextInputEditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes raw pixels, so this inset looks smaller on denser screens.
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { setText(R.string.forgot_password_text) })
            addView(TextInputLayout(context).apply { hint = getString(R.string.login_email); addView(email) })
            addView(Button(context).apply {
                setText(R.string.forgot_password_send)
                setOnClickListener { presenter.sendCode(email.text.toString()) }
            })
            addView(Button(context).apply {
                setText(R.string.forgot_password_have_code)
                setOnClickListener { codeSent() }
            })
        }
        setContentView(root)
        presenter.bindView(this)
    }

    override fun codeSent() {
        startActivity(Intent(this, ResetPasswordActivity::class.java))
        // finish removes this screen, so pressing back on the reset form skips it.
        finish()
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends when the server gave none, falls back to the
        // network error text.
        Snackbar.make(root, message ?: getString(R.string.network_error_modal_message), Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    @Subcomponent(modules = [ForgotModule::class])
    interface ForgotComponent {
        fun inject(activity: ForgotPasswordActivity)
    }

    @dagger.Module
    class ForgotModule {
        @Provides
        fun providesPresenter(api: MBodyRestApi): ForgotPasswordPresenter = ForgotPasswordPresenter(api)
    }
}
