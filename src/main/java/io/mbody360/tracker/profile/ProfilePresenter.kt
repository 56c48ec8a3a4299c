/*
 * Backs the profile screen: bindView loads the current track, builds the display name from its
 * client, and sends that name to the view in one showProfile call together with the e-mail,
 * avatar, units and switch states read from shared preferences. The other methods write those
 * settings back, pass Fitbit and Google Fit actions on, and send push-token and password changes
 * to the backend, reporting failures through showError. track stays null until bindView has loaded
 * it.
 */
package io.mbody360.tracker.profile

import android.content.Context
import android.net.Uri
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.fitbit.FitbitModel
import io.mbody360.tracker.fitbit.FitbitSDK
import io.mbody360.tracker.googlefit.GoogleFitSDK
import io.mbody360.tracker.googlefit.GoogleFitValue
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.profile.enums.UnitType
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.SharedPrefsConstants
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The profile: name, e-mail and avatar, unit choices, push and fingerprint switches, Fitbit, and the
 * password change, which goes to the backend.
 */
class ProfilePresenter(
    private val model: UserModel,
    private val prefs: RxSharedPreferences,
    private val urlCreator: UrlCreator,
    private val fitbitModel: FitbitModel,
    private val deviceToken: Preference<String>,
    private val pushNotificationsEnable: Preference<Boolean>,
    private val fingerprintSignInEnable: Preference<Boolean>,
    private val fitbitSDK: FitbitSDK
) : Presenter<ProfileView>() {

    /** The current track, once bindView has loaded it. */
    var track: TrackWithClientAndPlan? = null
        /**
         * Written only by bindView, once for each track the stream emits; it stays null before the
         * first emission and when loading fails.
         */
        private set

    override fun bindView(view: ProfileView) {
        super.bindView(view)
        // Joins first and last name with a space and skips nulls: Ana and null give Ana, and both
        // null give an empty name. An error also yields an empty name, so the profile still shows.
        val subscription = model.getCurrentTrack()
            .doOnNext { track = it }
            .map { listOfNotNull(it.client?.firstName, it.client?.lastName).joinToString(" ") }
            .onErrorReturn { "" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { name ->
                val photo = prefs.getString(SharedPrefsConstants.PHOTO_ID_KEY).get()
                // A null or empty photo gives Uri.EMPTY, a missing e-mail gives an empty string
                // and missing switches give false. An unset unit shows as imperial, because only
                // the exact METRIC name counts as metric.
                view()?.showProfile(
                    name,
                    prefs.getString(SharedPrefsConstants.EMAIL_KEY).get() ?: "",
                    if (photo.isNullOrEmpty()) Uri.EMPTY else Uri.parse(photo),
                    if (isMetric(SharedPrefsConstants.UNIT_SYSTEM_KEY)) UnitType.MEASURE_METRIC else UnitType.MEASURE_IMPERIAL,
                    if (isMetric(SharedPrefsConstants.BLOOD_SUGAR_UNITS_KEY)) UnitType.BLOOD_SUGAR_METRIC else UnitType.BLOOD_SUGAR_IMPERIAL,
                    pushNotificationsEnable.get() ?: false,
                    fingerprintSignInEnable.get() ?: false,
                    fitbitSDK.isConnected()
                )
            }
        unsubscribeOnUnbindView(subscription)
    }

    private fun isMetric(key: String) = prefs.getString(key).get() == EMBUnitSystem.METRIC.name

    /**
     * Stored as the Uri's string, which bindView turns back into a Uri with Uri.parse.
     */
    fun saveAvatar(uri: Uri) = prefs.getString(SharedPrefsConstants.PHOTO_ID_KEY).set(uri.toString())

    /**
     * A null argument leaves that unit unchanged. Any value other than the metric one of its pair
     * is stored as IMPERIAL.
     */
    fun saveUnits(measure: UnitType?, bloodSugar: UnitType?) {
        measure?.let {
            prefs.getString(SharedPrefsConstants.UNIT_SYSTEM_KEY)
                .set((if (it == UnitType.MEASURE_METRIC) EMBUnitSystem.METRIC else EMBUnitSystem.IMPERIAL).name)
        }
        bloodSugar?.let {
            prefs.getString(SharedPrefsConstants.BLOOD_SUGAR_UNITS_KEY)
                .set((if (it == UnitType.BLOOD_SUGAR_METRIC) EMBUnitSystem.METRIC else EMBUnitSystem.IMPERIAL).name)
        }
    }

    /** Push on hands the backend the device token, push off clears it there. */
    fun setPushNotifications(enabled: Boolean) {
        // Stored locally before the request and kept whatever the backend answers; a failure only
        // shows its message.
        pushNotificationsEnable.set(enabled)
        // Sends the current device token with the new state. This subscription is not passed to
        // unsubscribeOnUnbindView.
        model.setDeviceToken(enabled, deviceToken.get()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({}, { view()?.showError(it.message) })
    }

    fun setFingerprintSignIn(enabled: Boolean) = fingerprintSignInEnable.set(enabled)

    fun setGoogleFit(enabled: Boolean) = prefs.getBoolean(SharedPrefsConstants.GOOGLE_FIT_KEY).set(enabled)

    fun connectFitbit(activity: android.app.Activity) = fitbitSDK.connect(activity)

    fun disconnectFitbit() = fitbitSDK.disconnect()

    /** Keeps the token of Fitbit's sign-in redirect; true when the intent was that redirect. */
    fun processFitbitToken(intent: android.content.Intent?) = fitbitSDK.processToken(intent)

    /** Reads the current track's days from Google Fit; the values come back to the view's onResultSucceed. */
    fun importGoogleFit(googleFitSDK: GoogleFitSDK) = unsubscribeOnUnbindView(model.currentTrack.first()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ googleFitSDK.fitnessData(it) }, { view()?.showError(it.message) }))

    /**
     * Passes the current-track stream itself to fitbitModel, not a track that has already been
     * loaded.
     */
    fun saveGoogleFitValues(values: List<GoogleFitValue>, context: Context) =
        fitbitModel.saveGoogleFitValues(model.currentTrack, values, context)

    fun changePassword(password: String) {
        // Success is signalled by completion, not by an item: passwordChanged runs in onCompleted,
        // and any items are ignored.
        val subscription = model.changePassword(password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { view()?.showError(it.message) }, { view()?.passwordChanged() })
        unsubscribeOnUnbindView(subscription)
    }
}
