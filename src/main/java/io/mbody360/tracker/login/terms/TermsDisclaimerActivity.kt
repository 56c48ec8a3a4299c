/*
 * Shows a short notice with two buttons: one opens TermsActivity to read the full terms, and the
 * other accepts them through an injected TermsPresenter. On acceptance the presenter stores false
 * under SHOULD_SHOW_PRIVACY_POLICY_DISCLAIMER and calls back termsAccepted, which starts
 * LoginActivity and closes this screen. The presenter is bound at the end of onCreate and unbound
 * in onDestroy.
 */
package io.mbody360.tracker.login.terms

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.f2prateek.rx.preferences.RxSharedPreferences
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.login.LoginActivity
import io.mbody360.tracker.utils.FirebaseEventsLogger
import javax.inject.Inject

/** The privacy and terms popup shown before login while it is due; accepting goes on to login. */
class TermsDisclaimerActivity : AppCompatActivity(), TermsView {

    @Inject
    lateinit var presenter: TermsPresenter

    @Inject
    lateinit var firebaseEventsLogger: FirebaseEventsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is read at the end of onCreate, since the field is
        // lateinit.
        MBodyApplication.get(this).appComponent().plus(TermsDisclaimerModule()).inject(this)
        title = getString(R.string.terms_disclaimer_title)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, not dp, so this spacing shrinks on denser screens.
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { setText(R.string.terms_disclaimer_text) })
            addView(Button(context).apply {
                setText(R.string.terms_read)
                // Reading the terms does not accept them; this screen stays underneath
                // TermsActivity and is back on top when that one closes.
                setOnClickListener { startActivity(Intent(context, TermsActivity::class.java)) }
            })
            addView(Button(context).apply {
                setText(R.string.terms_accept)
                setOnClickListener { presenter.acceptTerms() }
            })
        }
        setContentView(root)
        presenter.bindView(this)
    }

    override fun termsAccepted() {
        // Finishing after starting login takes the popup off the back stack, so Back from login
        // does not reopen it.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    @Subcomponent(modules = [TermsDisclaimerModule::class])
    interface TermsDisclaimerComponent {
        fun inject(activity: TermsDisclaimerActivity)
    }

    @dagger.Module
    class TermsDisclaimerModule {
        @Provides
        fun providesPresenter(userModel: UserModel, prefs: RxSharedPreferences): TermsPresenter =
            TermsPresenter(userModel, prefs)
    }
}
