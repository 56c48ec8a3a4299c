/*
 * Groups the wearables page's settings. Push on/off is a Preference<Boolean>, the Google Fit
 * choice is read from shared preferences, and Fitbit state and sign-in go through FitbitSDK. The
 * three state properties have custom getters, so they read the current value on each access rather
 * than caching it.
 */
package io.mbody360.tracker.onboarding.presenters

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.fitbit.FitbitModel
import io.mbody360.tracker.fitbit.FitbitSDK
import io.mbody360.tracker.googlefit.GoogleFitValue
import io.mbody360.tracker.utils.SharedPrefsConstants

/** The wearables page: push notifications, Google Fit and Fitbit. */
class OnBoardingWearablesPresenter(
    private val model: UserModel,
    private val prefs: RxSharedPreferences,
    private val fitbitModel: FitbitModel,
    private val deviceToken: Preference<String>,
    private val pushNotificationsEnable: Preference<Boolean>,
    private val fingerprintSignInEnable: Preference<Boolean>,
    private val fitbitSDK: FitbitSDK
) {
    /**
     * An unset preference reads as off.
     */
    val pushEnabled get() = pushNotificationsEnable.get() ?: false

    /**
     * Only read here; OnboardingBasePresenter's onGoogleFitEnabled and onGoogleFitDisabled write
     * this key.
     */
    val googleFitEnabled get() = prefs.getBoolean(SharedPrefsConstants.GOOGLE_FIT_KEY).get() ?: false

    val fitbitConnected get() = fitbitSDK.isConnected()

    /**
     * Returns the model's observable; the caller picks the threads.
     */
    fun currentTrack() = model.getCurrentTrack()

    fun setPushNotifications(enabled: Boolean) = pushNotificationsEnable.set(enabled)

    fun saveGoogleFitValues(values: List<GoogleFitValue>, context: Context) =
        fitbitModel.saveGoogleFitValues(model.currentTrack, values, context)

    fun connectFitbit(activity: Activity) = fitbitSDK.connect(activity)

    fun disconnectFitbit() = fitbitSDK.disconnect()

    /** Keeps the token of Fitbit's sign-in redirect; true when the intent was that redirect. */
    fun processFitbitToken(intent: Intent) = fitbitSDK.processToken(intent)
}
