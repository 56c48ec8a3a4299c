/*
 * Decides whether onboarding is shown and which pages it needs. checkFirstTime is the entry point:
 * it either sends the view to the main screen or loads, off the main thread, whether the plan has
 * supplements and the practitioner's photo Uri, then calls initialize on the view. The load's
 * subscription is handed to unsubscribeOnUnbindView. The other three methods only write the
 * first-time and Google Fit flags.
 */
package io.mbody360.tracker.onboarding.presenters

import android.net.Uri
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.onboarding.views.OnboardingBaseView
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.SharedPrefsConstants
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Decides whether onboarding is shown (a first-time start that already finished onboarding goes on
 * to the main screen) and with which pages; remembers that it was finished and the Google Fit choice.
 */
class OnboardingBasePresenter(
    private val model: UserModel,
    private val urlCreator: UrlCreator,
    private val prefs: RxSharedPreferences
) : Presenter<OnboardingBaseView>() {

    fun checkFirstTime(isFirstTime: Boolean) {
        // The key defaults to true, so it reads false only after finishOnboarding has run. For
        // example, isFirstTime true with a stored false goes to main, while isFirstTime false
        // always loads the pages.
        if (isFirstTime && prefs.getBoolean(SharedPrefsConstants.FIRST_TIME_KEY, true).get() == false) {
            view()?.goToMain()
            return
        }
        val subscription = model.getCurrentTrack()
            .map { track ->
                val hasSupplements = model.db.query(
                    "SELECT COUNT(*) FROM EMBPlanDaySupplement WHERE planId = ? AND IFNULL(active, 1) = 1",
                    arrayOf<Any?>(track.plan?.id ?: -1L)
                ).use { it.moveToFirst() && it.getInt(0) > 0 }
                val photo = track.practitioner?.photoId
                // A null or empty photo id gives Uri.EMPTY instead of a URL.
                hasSupplements to (if (photo.isNullOrEmpty()) Uri.EMPTY else Uri.parse(urlCreator.practitionerPhoto(photo)))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.initialize(it.first, it.second) }, { Timber.e(it) })
        unsubscribeOnUnbindView(subscription)
    }

    /**
     * After this, a later checkFirstTime(true) goes straight to the main screen.
     */
    fun finishOnboarding() = prefs.getBoolean(SharedPrefsConstants.FIRST_TIME_KEY).set(false)

    fun onGoogleFitEnabled() = prefs.getBoolean(SharedPrefsConstants.GOOGLE_FIT_KEY).set(true)

    fun onGoogleFitDisabled() = prefs.getBoolean(SharedPrefsConstants.GOOGLE_FIT_KEY).set(false)
}
