/*
 * Runs the wearables onboarding page, with switches for push notifications, Google Fit and Fitbit.
 * onCreate injects dependencies, initializes the Google Fit SDK with the host activity and seeds
 * the controller's switch states from the presenter. The controller's callbacks pass push and
 * Fitbit changes straight to the presenter. Turning Google Fit on instead shows a loading state
 * and connects, and the host later calls the public methods here to report success, data or an
 * error.
 */
package io.mbody360.tracker.onboarding.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.fitbit.FitbitModel
import io.mbody360.tracker.fitbit.FitbitSDK
import io.mbody360.tracker.googlefit.GoogleFitSDK
import io.mbody360.tracker.googlefit.GoogleFitValue
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper
import io.mbody360.tracker.onboarding.adapters.OnboardingWearablesController
import io.mbody360.tracker.onboarding.presenters.OnBoardingWearablesPresenter
import io.mbody360.tracker.settings.DeviceToken
import io.mbody360.tracker.settings.PushNotificationsEnable
import javax.inject.Inject
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The wearables page: push notifications, Google Fit (its sign-in result, request 9000, comes back
 * through OnboardingActivity) and Fitbit (its redirect comes back through onNewIntent).
 */
class OnboardingWearablesFragment : OnboardingBaseFragment() {

    @Subcomponent(modules = [OnboardingWearablesModule::class])
    interface OnboardingWearablesComponent {
        fun inject(fragment: OnboardingWearablesFragment)
    }

    @dagger.Module
    class OnboardingWearablesModule {
        @Provides
        fun providesPresenter(
            userModel: UserModel,
            prefs: RxSharedPreferences,
            fitbitModel: FitbitModel,
            @DeviceToken deviceToken: Preference<String>,
            @PushNotificationsEnable pushNotificationsEnable: Preference<Boolean>,
            @Named("FingerprintSignInEnable") fingerprintSignInEnable: Preference<Boolean>,
            fitbitSDK: FitbitSDK
        ) = OnBoardingWearablesPresenter(userModel, prefs, fitbitModel, deviceToken, pushNotificationsEnable,
            fingerprintSignInEnable, fitbitSDK)
    }

    @Inject
    lateinit var presenter: OnBoardingWearablesPresenter

    @Inject
    lateinit var planRemindersHelper: PlanRemindersHelper

    @Inject
    lateinit var supplementsDetailRemindersHelper: SupplementsDetailRemindersHelper

    @Inject
    lateinit var googleFitSdk: GoogleFitSDK

    /**
     * Fitbit on connects with the activity, which the sign-in needs; off disconnects. The push
     * switch is stored at once through the presenter.
     */
    override val controller by lazy {
        OnboardingWearablesController(picasso,
            googleFitListener = { setGoogleFit(it) },
            fitBitListener = { if (it) presenter.connectFitbit(requireActivity()) else presenter.disconnectFitbit() },
            pushNotificationsListener = { presenter.setPushNotifications(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication.get(requireContext()).appComponent().plus(OnboardingWearablesModule()).inject(this)
        // The cast needs the host to be an AppCompatActivity, or it throws a ClassCastException.
        // Running here gives the SDK the activity before the Google Fit switch can call connect or
        // disconnect.
        googleFitSdk.init(requireActivity() as AppCompatActivity)
        // All three switches start from stored state, read from the preferences and the Fitbit
        // SDK, so returning to the page shows earlier choices.
        controller.pushNotificationsChecked = presenter.pushEnabled
        controller.googleFitChecked = presenter.googleFitEnabled
        controller.fitbitChecked = presenter.fitbitConnected
    }

    private fun setGoogleFit(enabled: Boolean) {
        // Turning the switch on shows the loading state and rebuilds before connecting, so the
        // spinner is visible while the sign-in runs. Turning it off disconnects at once with no
        // loading state.
        if (enabled) {
            controller.googleFitLoading = true
            controller.requestModelBuild()
            googleFitSdk.connect()
        } else {
            googleFitSdk.disconnect()
            controller.setGoogleFitDisabled()
        }
    }

    /**
     * Reports a successful sign-in: clears loading, marks the switch on and rebuilds.
     */
    fun enableGoogleFitToggle() {
        controller.googleFitLoading = false
        controller.googleFitChecked = true
        controller.requestModelBuild()
    }

    fun importGoogleFitData() {
        // first() takes only the current track's first value, so the subscription ends after one
        // value instead of following later track changes. Any error turns the switch back off
        // through googleFitError.
        presenter.currentTrack().first()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ googleFitSdk.fitnessData(it) }, { googleFitError() })
    }

    fun googleFitError() {
        controller.googleFitLoading = false
        controller.setGoogleFitDisabled()
    }

    fun saveGoogleFitData(values: List<GoogleFitValue>) {
        // Passes the application context rather than the fragment's, then clears the loading
        // state.
        presenter.saveGoogleFitValues(values, requireContext().applicationContext)
        controller.googleFitLoading = false
        controller.requestModelBuild()
    }

    fun processFitbitToken(intent: Intent) {
        // The switch follows the presenter's result, so a false result shows Fitbit off even if
        // the user had just turned it on.
        controller.fitbitChecked = presenter.processFitbitToken(intent)
        controller.requestModelBuild()
    }

    /**
     * Every switch is stored when toggled, so there is nothing to save on leaving the page.
     */
    override fun saveChanges() {}

    companion object {
        /**
         * The practitioner Uri goes into arguments under PRACTITIONER_URI, like the other
         * onboarding pages.
         */
        fun newInstance(practitionerUri: Uri) = OnboardingWearablesFragment().apply {
            arguments = Bundle().apply { putParcelable(PRACTITIONER_URI, practitionerUri) }
        }
    }
}
