/*
 * Wires the profile screen. onCreate injects dependencies, creates ProfileController with one
 * callback per control, seeds it from the preferences, shows it in a RecyclerView, initializes
 * Google Fit and binds the presenter. showProfile, when called, fills the controller. Switch
 * callbacks go to the presenter, to the shared preferences or to the reminder scheduler, and the
 * unit choices are saved on every pause. Fitbit results arrive through onNewIntent, Google Fit
 * sign-in through onActivityResult, and imported Google Fit data through the listener callbacks.
 */
package io.mbody360.tracker.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.BuildConfig
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.fitbit.FitbitModel
import io.mbody360.tracker.fitbit.FitbitSDK
import io.mbody360.tracker.googlefit.GoogleFitSDK
import io.mbody360.tracker.googlefit.GoogleFitValue
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper
import io.mbody360.tracker.profile.controllers.ProfileController
import io.mbody360.tracker.profile.enums.UnitType
import io.mbody360.tracker.settings.DeviceToken
import io.mbody360.tracker.settings.PushNotificationsEnable
import io.mbody360.tracker.ui.activities.PhotoSelectionActivity
import io.mbody360.tracker.ui.dialogs.ChangePasswordDialog
import io.mbody360.tracker.ui.dialogs.DeleteAccountDialog
import io.mbody360.tracker.utils.EmailUtil
import io.mbody360.tracker.utils.SharedPrefsConstants
import javax.inject.Inject
import javax.inject.Named

/**
 * The profile (ProfileController): avatar (PhotoSelectionActivity), e-mail, password change, units,
 * push and fingerprint switches, Google Fit and Fitbit, and the account-deletion request.
 */
class ProfileActivity : PhotoSelectionActivity(), ProfileView, GoogleFitSDK.GoogleFitResponseListener {

    @Inject
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var planRemindersHelper: PlanRemindersHelper

    @Inject
    lateinit var supplementsDetailRemindersHelper: SupplementsDetailRemindersHelper

    @Inject
    lateinit var googleFitSDK: GoogleFitSDK

    @Inject
    lateinit var prefs: RxSharedPreferences

    @Subcomponent(modules = [ProfileModule::class])
    interface ProfileComponent {
        fun inject(activity: ProfileActivity)
    }

    @dagger.Module
    class ProfileModule {
        @Provides
        fun providesPresenter(
            userModel: UserModel,
            prefs: RxSharedPreferences,
            urlCreator: UrlCreator,
            fitbitModel: FitbitModel,
            @DeviceToken deviceToken: Preference<String>,
            @PushNotificationsEnable pushNotificationsEnable: Preference<Boolean>,
            @Named("FingerprintSignInEnable") fingerprintSignInEnable: Preference<Boolean>,
            fitbitSDK: FitbitSDK
        ) = ProfilePresenter(userModel, prefs, urlCreator, fitbitModel, deviceToken, pushNotificationsEnable,
            fingerprintSignInEnable, fitbitSDK)
    }

    /**
     * Created in onCreate before the presenter is bound, so showProfile and the other callbacks
     * find it set.
     */
    lateinit var controller: ProfileController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of presenter, prefs or googleFitSDK, which are
        // lateinit.
        MBodyApplication[this].appComponent().plus(ProfileModule()).inject(this)
        title = getString(R.string.more_profile)
        // Turning Fitbit on starts the connect flow with this activity, and turning it off
        // disconnects. The push and supplement-reminder switches each store their flag and then
        // schedule or cancel reminders.
        controller = ProfileController(
            avatarListener = { startPhotoSelection() },
            passwordListener = { showChangePassword() },
            googleFitListener = { setGoogleFit(it) },
            fitBitListener = { if (it) presenter.connectFitbit(this) else presenter.disconnectFitbit() },
            pushNotificationsListener = { presenter.setPushNotifications(it); scheduleReminders(it) },
            fingerprintSignInListener = { presenter.setFingerprintSignIn(it) },
            deleteAccountListener = { showDeleteAccount() },
            supplementRemindersListener = { prefs.getBoolean(SharedPrefsConstants.SHOW_SUPPLEMENT_REMINDERS).set(it); scheduleReminders(it) }
        )
        // A missing preference reads as off.
        controller.supplementRemindersChecked = prefs.getBoolean(SharedPrefsConstants.SHOW_SUPPLEMENT_REMINDERS).get() ?: false
        controller.appVersion = BuildConfig.VERSION_NAME
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ProfileActivity)
            adapter = controller.adapter
        })
        googleFitSDK.init(this)
        // The switch shows the stored flag, and a missing flag reads as off.
        controller.googleFitChecked = prefs.getBoolean(SharedPrefsConstants.GOOGLE_FIT_KEY).get() ?: false
        // Bound last, once the controller and its adapter exist.
        presenter.bindView(this)
    }

    override fun onPause() {
        // Saved before super.onPause on each pause, so closing or backgrounding the screen keeps
        // the chosen units.
        presenter.saveUnits(controller.measureUnitChecked, controller.bloodSugarUnitChecked)
        super.onPause()
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // processFitbitToken reads the returned intent, and its Boolean becomes the switch state;
        // the controller is then asked to rebuild its rows.
        controller.fitbitChecked = presenter.processFitbitToken(intent)
        controller.requestModelBuild()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Google Fit sign-in request is handled here; every result still reaches super
        // afterwards.
        if (requestCode == GoogleFitSDK.REQUEST_OAUTH) {
            val connected = resultCode == RESULT_OK
            presenter.setGoogleFit(connected)
            // RESULT_OK stores true and imports data; any other code stores false and turns the
            // switch off.
            if (!connected) controller.setGoogleFitDisabled() else presenter.importGoogleFit(googleFitSDK)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Turning the switch on only starts the connection, and true is stored later, in
     * onActivityResult. Turning it off disconnects and stores false at once.
     */
    private fun setGoogleFit(enabled: Boolean) {
        if (enabled) {
            googleFitSDK.connect()
        } else {
            googleFitSDK.disconnect()
            presenter.setGoogleFit(false)
        }
    }

    /** PlanRemindersHelper schedules the next plan reminder once push and supplement reminders are both on. */
    private fun scheduleReminders(enabled: Boolean) {
        // Acts on the one switch just toggled, without reading the other: on schedules the next
        // reminder for presenter.track, and off cancels it.
        if (enabled) planRemindersHelper.scheduleNextReminder(presenter.track, null)
        else planRemindersHelper.cancelScheduledReminder()
    }

    private fun showChangePassword() {
        // The dialog hands the entered password to the presenter.
        ChangePasswordDialog(this) { presenter.changePassword(it) }.apply {
            initializeWithTitle(getString(R.string.reset_password))
            show()
        }
    }

    private fun showDeleteAccount() {
        // A missing e-mail or practice name becomes an empty string in the deletion request.
        val email = prefs.getString(SharedPrefsConstants.EMAIL_KEY).get() ?: ""
        DeleteAccountDialog(this, email) {
            EmailUtil.sendAccountDeletionRequestEmail(email,
                prefs.getString(SharedPrefsConstants.PRACTICE_NAME_KEY).get() ?: "", getString(R.string.app_name), this)
        }.show()
    }

    /**
     * All fields are set first, then a single rebuild is requested, instead of one rebuild per
     * field.
     */
    override fun showProfile(name: String, email: String, avatar: Uri, measureUnit: UnitType, bloodSugarUnit: UnitType,
                             pushEnabled: Boolean, fingerprintEnabled: Boolean, fitbitConnected: Boolean) {
        controller.avatarName = name
        controller.profileEmail = email
        controller.avatarUri = avatar
        controller.measureUnitChecked = measureUnit
        controller.bloodSugarUnitChecked = bloodSugarUnit
        controller.pushNotificationsChecked = pushEnabled
        controller.fingerprintSignInChecked = fingerprintEnabled
        controller.fitbitChecked = fitbitConnected
        controller.requestModelBuild()
    }

    override fun passwordChanged() {
        Toast.makeText(this, R.string.reset_password_reseted, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic error text.
        Toast.makeText(this, message ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }

    override fun onPhotoSelected(photoUri: Uri) {
        // The avatar is saved and shown at once, without waiting on the presenter.
        presenter.saveAvatar(photoUri)
        controller.avatarUri = photoUri
        controller.requestModelBuild()
    }

    override fun onPhotoError(msg: String) {
        showError(msg)
    }

    override fun onResultSucceed(googleFitValues: List<GoogleFitValue>) {
        // The application context is passed, not the activity.
        presenter.saveGoogleFitValues(googleFitValues, applicationContext)
    }

    override fun onResultFailed() {
        // Failure turns off only the switch in the controller; the stored Google Fit flag is not
        // changed here.
        controller.setGoogleFitDisabled()
    }
}
