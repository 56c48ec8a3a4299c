/*
 * Shows a splash screen while the presenter runs the app's initial configuration, then routes to
 * terms, login, main or plan selection through the SplashView callbacks. onCreate injects
 * dependencies through a Dagger subcomponent, adjusts the layout for fullscreen builds, builds one
 * reusable connection-error dialog, binds the presenter and runs the minimum-version check whose
 * success starts configuration. onResume repeats the check without a success callback, so the
 * check runs twice on first launch. Retrying from the dialog recreates the activity, which
 * restarts the whole flow.
 */
package io.mbody360.tracker.splash

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.f2prateek.rx.preferences.RxSharedPreferences
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.BuildConfig
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.checkers.NewVersionChecker
import io.mbody360.tracker.databinding.ActivitySplashBinding
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.login.LoginActivity
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.planselection.PlanSelectionActivity
import io.mbody360.tracker.ui.dialogs.MessageDialog
import io.mbody360.tracker.utils.ClearData
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity(), SplashView, View.OnClickListener {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var newVersionChecker: NewVersionChecker

    private lateinit var logo: ImageView
    private lateinit var text: TextView
    private lateinit var fullscreenBackground: ImageView
    private lateinit var loadingView: ProgressBar
    private lateinit var root: ConstraintLayout
    private var connectionErrorDialog: MessageDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BuildConfig.FULLSCREEN_SPLASH_LOGO)
            // The window flag is set before setContentView, so the layout is inflated into a
            // fullscreen window.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logo = binding.logo
        fullscreenBackground = binding.image
        loadingView = binding.loading
        text = binding.text
        root = binding.root
        // Injection has to happen before presenter or newVersionChecker is touched below, because
        // both lateinit fields are unset until then.
        MBodyApplication.get(this).appComponent().plus(SplashModule()).inject(this)
        if (BuildConfig.IS_DFH_BUILD) {
            text.visibility = View.VISIBLE
        }
        if (BuildConfig.FULLSCREEN_SPLASH_LOGO) {
            fullscreenBackground.setImageResource(R.drawable.app_splash_logo)
            val constraintSet = ConstraintSet()
            // The ConstraintSet edits a copy of root's constraints, and nothing changes on screen
            // until applyTo runs.
            constraintSet.clone(root)
            constraintSet.clear(loadingView.id, ConstraintSet.TOP)
            constraintSet.clear(logo.id, ConstraintSet.BOTTOM)

            constraintSet.applyTo(root)
            logo.visibility = View.GONE
            text.visibility = View.GONE
        }
        val dialog = MessageDialog(this)

        dialog.initializeWithTitle(R.string.network_error_modal_title)
        dialog.setData(R.string.network_error_modal_message)
        dialog.showPositiveButtonWithText(this.getString(R.string.profile_retry))
        dialog.hideCloseButton()
        // recreate() runs onCreate again, which builds a new dialog, rebinds the presenter and
        // repeats the version check. The old instance's onDestroy unbinds it first.
        dialog.setPositiveButtonListener {
            runOnUiThread {
                dialog.dismiss()
                recreate()
            }
        }
        // The back key finishes the activity even while the dialog blocks the screen. Returning
        // true consumes the event, and other keys fall through to the default handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                connectionErrorDialog?.dismiss()
                finish()
                true
            } else
                false
        }

        // The dialog is kept in a field so that showConnectionError and onDestroy act on this same
        // instance.
        connectionErrorDialog = dialog

        presenter.bindView(this)
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a slow check
        // cannot call back into a dead screen.
        lifecycleScope.launch {
            newVersionChecker.checkMinAppVersion(this@SplashActivity, {
                presenter.performAppInitialConfiguration()
            }) {
                showConnectionError()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // With a null success callback this check can only surface connection errors. It does
            // not start configuration again.
            newVersionChecker.checkMinAppVersion(this@SplashActivity, null) {
                showConnectionError()
            }
        }
    }

    override fun showNextScreen(message: String?) {
        message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // For example, when the presenter reports the popup is needed, the user goes to
        // TermsDisclaimerActivity. Otherwise they go straight to LoginActivity.
        val intent = if (presenter.shouldDisplayPrivacyPolicyPopup()) {
            Intent(this, TermsDisclaimerActivity::class.java)
        } else {
            Intent(this, LoginActivity::class.java)
        }
        // finish() removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
        startActivity(intent)
    }

    override fun showMainScreen() {
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
    }

    override fun deleteDataAndRestart() {
        ClearData(this).deleteDataAndRestart()
    }

    override fun showPlanSelection() {
        val intent = Intent(this, PlanSelectionActivity::class.java)
        finish()
        startActivity(intent)
    }

    override fun showConnectionError() {
        // This guard keeps repeated failures, such as from onCreate and onResume, from showing the
        // dialog twice or showing it on a finishing activity.
        if (isFinishing || connectionErrorDialog?.isShowing == true) {
            return
        }

        // Posting to the UI thread lets any thread call this method safely, and the spinner is
        // hidden so it does not show behind the dialog.
        runOnUiThread {
            loadingView.visibility = View.INVISIBLE
            connectionErrorDialog?.show()
        }
    }

    private fun closeConnectionErrorDialogIfShowing() {
        if (connectionErrorDialog?.isShowing == true) {
            connectionErrorDialog?.dismiss()
        }
    }

    /**
     * Dismissing first keeps a visible dialog from outliving its window. Unbinding stops the
     * presenter from calling back into this destroyed view.
     */
    override fun onDestroy() {
        closeConnectionErrorDialogIfShowing()
        presenter.unbindView(this)
        super.onDestroy()
    }

    /**
     * Shows the spinner again and reruns configuration directly, without repeating the version
     * check.
     */
    override fun onClick(v: View) {
        loadingView.visibility = View.VISIBLE
        presenter.performAppInitialConfiguration()
    }

    @Subcomponent(modules = [SplashModule::class])
    interface SplashComponent {
        fun inject(splashActivity: SplashActivity)
    }

    /**
     * The provider has no scope annotation, so each injection gets a new SplashPresenter built
     * from the shared database, API, preferences and user model.
     */
    @dagger.Module
    class SplashModule {
        @Provides
        fun providesPresenter(
            db: MBodyDatabase,
            api: MBodyRestApi,
            rxPrefs: RxSharedPreferences,
            userModel: UserModel
        ): SplashPresenter {
            return SplashPresenter(db, api, rxPrefs, userModel)
        }
    }
}
