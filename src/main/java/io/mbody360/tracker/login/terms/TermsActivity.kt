/*
 * Shows the terms page in a WebView under an accept button, both driven by a TermsPresenter
 * injected through this activity's own Dagger subcomponent. onCreate injects, loads the URL the
 * presenter reads from preferences, builds the layout and then binds itself. The presenter's
 * acceptTerms calls back termsAccepted, which closes the screen, and onDestroy unbinds.
 */
package io.mbody360.tracker.login.terms

import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.f2prateek.rx.preferences.RxSharedPreferences
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.utils.FirebaseEventsLogger
import javax.inject.Inject

/** The terms of use (the "tos_url" page), with their acceptance; closes back to the popup. */
class TermsActivity : AppCompatActivity(), TermsView {

    @Inject
    lateinit var presenter: TermsPresenter

    @Inject
    lateinit var firebaseEventsLogger: FirebaseEventsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because presenter is a lateinit field and reading it before
        // injection throws.
        MBodyApplication.get(this).appComponent().plus(TermsModule()).inject(this)
        title = getString(R.string.web_terms)
        val page = WebView(this)
        // A null URL loads nothing, so the WebView stays blank.
        presenter.termsUrl()?.let { page.loadUrl(it) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.terms_accept)
                setOnClickListener { presenter.acceptTerms() }
            })
            // Zero height with weight 1 lets the WebView take all the height left under the
            // button.
            addView(page, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        presenter.bindView(this)
    }

    /**
     * Called back after acceptance; finishing returns to whichever screen started this one, such
     * as the disclaimer's read button.
     */
    override fun termsAccepted() {
        finish()
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    @Subcomponent(modules = [TermsModule::class])
    interface TermsComponent {
        fun inject(activity: TermsActivity)
    }

    @dagger.Module
    class TermsModule {
        @Provides
        fun providesPresenter(userModel: UserModel, prefs: RxSharedPreferences): TermsPresenter =
            TermsPresenter(userModel, prefs)
    }
}
