/*
 * Hosts onboarding as a ViewPager2 of fragments and routes their callbacks to the adapter and the
 * presenter. onCreate builds the views, injects the presenter through a Dagger subcomponent and
 * binds this activity as its view. onResume asks the presenter to check the first-time state.
 * initialize, called through OnboardingBaseView, configures the adapter and attaches it to the
 * pager. Arrow clicks and page callbacks move the pager by one page, while photo, Fitbit and
 * Google Fit results are forwarded to the adapter. The presenter is told about Google Fit status,
 * and about finishing onboarding before the activity leaves for the main screen or the tour.
 */
package io.mbody360.tracker.onboarding.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.android.gms.auth.api.signin.GoogleSignIn

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.databinding.ActivityOnboardingBinding
import io.mbody360.tracker.googlefit.GoogleFitSDK
import io.mbody360.tracker.googlefit.GoogleFitValue
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.onboarding.adapters.OnboardingAdapter
import io.mbody360.tracker.onboarding.fragments.OnboardingBaseFragment
import io.mbody360.tracker.onboarding.fragments.OnboardingPhotoFragment
import io.mbody360.tracker.onboarding.fragments.OnboardingTourFragment
import io.mbody360.tracker.onboarding.presenters.OnboardingBasePresenter
import io.mbody360.tracker.onboarding.views.OnboardingBaseView
import io.mbody360.tracker.ui.activities.PhotoSelectionActivity
import io.mbody360.tracker.ui.activities.TourActivity
import io.mbody360.tracker.ui.other.CustomPagerIndicator

import javax.inject.Inject

class OnboardingActivity : PhotoSelectionActivity(),
        GoogleFitSDK.GoogleFitResponseListener,
        OnboardingPhotoFragment.OnboardingPhotoListener,
        OnboardingTourFragment.OnboardingTourListener,
        OnboardingBaseFragment.PageListener,
        OnboardingBaseView {

    companion object {
        /**
         * Offsets added to the current page index by scrollTo.
         */
        private const val NEXT_PAGE = 1
        private const val PREV_PAGE = -1
    }

    private lateinit var indicator: CustomPagerIndicator
    private lateinit var pager: ViewPager2

    /**
     * Created once on first use, bound to this activity's fragment manager and lifecycle.
     */
    private val adapter by lazy { OnboardingAdapter(supportFragmentManager, lifecycle) }
    @Inject lateinit var presenter: OnboardingBasePresenter

    /**
     * A missing extra gives false despite the true default, because hasExtra is checked first.
     */
    private val isFirstTime: Boolean
        get() = intent.hasExtra("first_time") && intent.getBooleanExtra("first_time", true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityOnboardingBinding.inflate(layoutInflater)
        pager = binding.pager
        indicator = binding.pagerIndicator
        setContentView(binding.root)

        // Injection must come before bindView, since reading the lateinit presenter before it is
        // set throws.
        injectActivity()
        presenter.bindView(this)
        logScreenEvent("OnboardingScreen")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the tour, because navigateToTour does not
        // finish this activity.
        presenter.checkFirstTime(isFirstTime)
    }

    override fun initialize(shouldTrackSupplements: Boolean, practitionerPhoto: Uri) {
        fillToolbar(getString(R.string.welcome), false)

        indicator.setup(
                pagerView = pager,
                leftClickListener = { scrollTo(PREV_PAGE) },
                rightClickListener = { scrollTo(NEXT_PAGE) }
        )

        //Setup adapter properties
        adapter.apply {
            this.practitionerUri = practitionerPhoto
            this.shouldTrackSupplements = shouldTrackSupplements
            // Both properties are set before the refresh so that the rebuilt pages see the photo
            // and the supplement flag.
            notifyDataSetChanged()
        }

        setupPager()
    }

    override fun goToMain() = navigateToMain()

    private fun setupPager() {
        pager.adapter = adapter
        // A limit equal to the page count keeps every page alive, so page state survives swiping
        // back and forth.
        pager.offscreenPageLimit = adapter.itemCount
    }

    private fun scrollTo(page: Int) {
        // ViewPager2 clamps the target to existing pages, so going back from the first page stays
        // on it.
        pager.setCurrentItem(pager.currentItem + page, true)
    }

    override fun onPhotoClicked() = startPhotoSelection()

    override fun onPhotoSelected(uri: Uri) {
        adapter.updatePhoto(uri)
    }

    override fun onPhotoError(error: String?) {
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A Fitbit redirect reaching this existing activity lands here, and the adapter reads the
        // token from the intent.
        adapter.processFitbitToken(intent)
    }

    override fun navigateToMain() {
        presenter.finishOnboarding()
        // Dropping the extra makes isFirstTime false if this intent is read again before finish
        // takes effect.
        intent.removeExtra("first_time")
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun navigateToTour() {
        presenter.finishOnboarding()
        startActivity(Intent(this, TourActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google Fit sign-in request
        if (requestCode == 9000) {
            // On success the presenter records Google Fit as enabled before the adapter turns on
            // its toggle and imports data; on failure both sides are told of the error.
            if (GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful) {
                presenter.onGoogleFitEnabled()
                adapter.enableGoogleFitToggle()
                adapter.importGoogleFitData()
            } else {
                presenter.onGoogleFitDisabled()
                adapter.googleFitError()
            }
        }
    }

    override fun onNavigateBack() = scrollTo(PREV_PAGE)

    override fun onNavigateNext() = scrollTo(NEXT_PAGE)

    /**
     * Callbacks from GoogleFitSDK: fetched values or a failure are passed straight to the adapter.
     */
    override fun onResultSucceed(googleFitValues: List<GoogleFitValue>) {
        adapter.saveGoogleFitData(googleFitValues)
    }

    override fun onResultFailed() {
        adapter.googleFitError()
    }

    private fun injectActivity() {
        // plus creates the subcomponent from the app component, which must supply the UserModel,
        // UrlCreator and RxSharedPreferences that providesPresenter needs.
        MBodyApplication.get(this).appComponent()
                .plus(OnboardingBaseModule())
                .inject(this)
    }

    @Module
    class OnboardingBaseModule {
        @Provides
        fun providesPresenter(userModel: UserModel,
                              urlCreator: UrlCreator,
                              preferences: RxSharedPreferences): OnboardingBasePresenter {
            // No scope annotation is shown, so each inject call builds a new presenter.
            return OnboardingBasePresenter(userModel, urlCreator, preferences)
        }
    }

    @Subcomponent(modules = [OnboardingBaseModule::class])
    interface OnboardingBaseComponent {
        fun inject(onboardingActivity: OnboardingActivity)
    }
}
