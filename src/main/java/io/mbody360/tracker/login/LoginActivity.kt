/*
 * Builds the sign-in form in code, injects itself through LoginModule, and hands each sign-in
 * attempt to LoginPresenter. The presenter answers through the LoginView callbacks that show
 * progress, errors or the next screen. The presenter is bound once the views exist and unbound in
 * onDestroy. When the presenter allows it, a biometric prompt opens at start.
 */
package io.mbody360.tracker.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.login.password.forgot.ForgotPasswordActivity
import io.mbody360.tracker.onboarding.activities.OnboardingActivity
import io.mbody360.tracker.planselection.PlanSelectionActivity
import io.mbody360.tracker.ui.animations.UIAnimator
import io.mbody360.tracker.ui.dialogs.MessageDialog
import io.mbody360.tracker.ui.views.ViewModifier
import io.mbody360.tracker.utils.FirebaseEventsLogger
import io.mbody360.tracker.utils.SharedPrefsConstants
import javax.inject.Inject
import javax.inject.Named

/** E-mail and password sign-in, or the fingerprint when switched on; a link opens the forgot-password screen. */
class LoginActivity : AppCompatActivity(), LoginView {

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    @Inject
    lateinit var uiAnimator: UIAnimator

    @Inject
    lateinit var presenter: LoginPresenter

    @Inject
    lateinit var firebaseEventsLogger: FirebaseEventsLogger

    @Inject
    lateinit var biometricPromptBuilder: BiometricPrompt.PromptInfo.Builder

    @Inject
    lateinit var prefs: RxSharedPreferences

    lateinit var emailLayout: TextInputLayout
    lateinit var passwordLayout: TextInputLayout
    lateinit var email: TextInputEditText
    lateinit var password: TextInputEditText
    lateinit var signIn: Button
    lateinit var forgotPassword: TextView
    private lateinit var loading: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: the email prefill below reads prefs, and the listeners and
        // bindView use presenter.
        MBodyApplication.get(this).appComponent().plus(LoginModule()).inject(this)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so the 32 is not scaled to screen density.
            setPadding(32, 32, 32, 32)
        }
        emailLayout = field(R.string.login_email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        passwordLayout = field(R.string.login_password, InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // The cast holds because field adds a TextInputEditText, which TextInputLayout then
        // exposes as editText.
        email = emailLayout.editText as TextInputEditText
        password = passwordLayout.editText as TextInputEditText
        // Prefills the address stored under EMAIL_KEY; when nothing is stored, get() gives null
        // and the field stays empty.
        email.setText(prefs.getString(SharedPrefsConstants.EMAIL_KEY).get())
        signIn = Button(this).apply { setText(R.string.login_sign_in) }
        forgotPassword = TextView(this).apply { setText(R.string.login_forgot_password); setPadding(0, 32, 0, 32) }
        loading = ProgressBar(this).apply { visibility = View.GONE }
        listOf(emailLayout, passwordLayout, signIn, forgotPassword, loading).forEach { root.addView(it) }
        setContentView(root)

        signIn.setOnClickListener {
            // Clears the last error so a stale message does not stay up while the new attempt
            // runs.
            passwordLayout.error = null
            presenter.login(email.text.toString(), password.text.toString())
        }
        forgotPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        // Bound only after every view is assigned, so presenter callbacks find signIn,
        // passwordLayout and loading set; the lateinit fields would throw otherwise.
        presenter.bindView(this)
        if (presenter.canSignInWithFingerprint()) showFingerprintPrompt()
    }

    /** The device's biometric prompt: a success signs the last user in, a failure or cancel leaves the form. */
    private fun showFingerprintPrompt() {
        // The main executor delivers the callbacks on the UI thread. Only success is overridden.
        // The injected builder is reused, and each call sets the title and the negative button
        // again.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = presenter.signInWithFingerprint()
        }).authenticate(biometricPromptBuilder
            .setTitle(getString(R.string.login_fingerprint_title))
            .setNegativeButtonText(getString(R.string.login_fingerprint_use_password))
            .build())
    }

    /**
     * hint is a string resource id; the input type joins the text class with the given variation,
     * so TYPE_TEXT_VARIATION_PASSWORD masks the characters.
     */
    private fun field(hint: Int, variation: Int) = TextInputLayout(this).apply {
        this.hint = getString(hint)
        addView(TextInputEditText(context).apply { inputType = InputType.TYPE_CLASS_TEXT or variation })
    }

    override fun showLoading(loading: Boolean) {
        this.loading.visibility = if (loading) View.VISIBLE else View.GONE
        // Disabling the button while loading keeps a second request from starting.
        signIn.isEnabled = !loading
    }

    override fun showError(message: String?) {
        // A null message falls back to the invalid-password text.
        passwordLayout.error = message ?: getString(R.string.login_error_invalid_password)
    }

    override fun showConnectionError() {
        val dialog = MessageDialog(this)
        dialog.initializeWithTitle(R.string.network_error_modal_title)
        dialog.setData(R.string.network_error_modal_message)
        dialog.showPositiveButtonWithText(getString(R.string.profile_retry))
        dialog.setPositiveButtonListener {
            dialog.dismiss()
            // Retry sends what the fields hold now, which may have been edited since the failed
            // attempt.
            presenter.login(email.text.toString(), password.text.toString())
        }
        dialog.show()
    }

    /** Onboarding first; it goes on to the main screen once onboarding was done. */
    override fun showMainScreen() {
        startActivity(Intent(this, OnboardingActivity::class.java).putExtra("first_time", true))
        // finish keeps the back button from returning to the login screen.
        finish()
    }

    override fun showPlanSelection() {
        startActivity(Intent(this, PlanSelectionActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    @Subcomponent(modules = [LoginModule::class])
    interface LoginComponent {
        fun inject(activity: LoginActivity)
    }

    @dagger.Module
    class LoginModule {
        /**
         * Unscoped, so each injection builds a new LoginPresenter; the fingerprint switch comes
         * from the Preference named FingerprintSignInEnable.
         */
        @Provides
        fun providesPresenter(
            userModel: UserModel,
            prefs: RxSharedPreferences,
            firebaseEventsLogger: FirebaseEventsLogger,
            @Named("FingerprintSignInEnable") fingerprintSignInEnable: Preference<Boolean>
        ): LoginPresenter = LoginPresenter(userModel, prefs, firebaseEventsLogger, fingerprintSignInEnable)
    }
}
