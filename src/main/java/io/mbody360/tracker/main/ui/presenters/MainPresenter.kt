/*
 * Binding the view does four things in order. It applies the push default, sends the device token,
 * loads the current track and runs the new-track check. A loaded track is shown and then triggers
 * a Fitbit import, while a failed load shows plan selection. The token and Fitbit calls are not
 * tied to the view's lifecycle and ignore their errors. The track and new-track subscriptions end
 * on unbind.
 */
package io.mbody360.tracker.main.ui.presenters

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.checkers.NewTrackChecker
import io.mbody360.tracker.fitbit.FitbitSDK
import io.mbody360.tracker.main.ui.views.MainView
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.SharedPrefsConstants
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The main screen's duties: the current track (plan selection without one), the Fitbit import
 * when connected, push notifications on by default until the user chooses (the device token goes
 * to the backend while they are on), and the new-track check.
 */
class MainPresenter(
    private val userModel: UserModel,
    private val fitbitSDK: FitbitSDK,
    private val deviceToken: Preference<String>,
    private val pushNotificationsEnable: Preference<Boolean>,
    private val prefs: RxSharedPreferences,
    private val newTrackChecker: NewTrackChecker
) : Presenter<MainView>() {

    override fun bindView(view: MainView) {
        super.bindView(view)
        val asked = prefs.getBoolean(SharedPrefsConstants.ASKED_PUSH_NOTIFICATIONS_ENABLED_KEY)
        // On the first bind, asked is null or false, so notifications are switched on once. After
        // that, asked stays true and the user's later choice is left alone.
        if (asked.get() != true) {
            pushNotificationsEnable.set(true)
            asked.set(true)
        }
        // Runs on every bind with the current flag and token. A null flag counts as off. The call
        // is never unsubscribed, and failures are swallowed.
        userModel.setDeviceToken(pushNotificationsEnable.get() == true, deviceToken.get())
            .subscribeOn(Schedulers.io()).subscribe({}, {})
        loadCurrentTrack()
        checkNewTrack()
    }

    fun loadCurrentTrack() {
        // Any error from currentTrack leads to plan selection rather than an error message.
        val subscription = userModel.currentTrack
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view()?.showTrack(it)
                syncFitbit()
            }, { view()?.showPlanSelection() })
        unsubscribeOnUnbindView(subscription)
    }

    private fun syncFitbit() {
        // Runs after each successful track load and only while Fitbit is connected. The import is
        // fire-and-forget and outlives the view.
        if (fitbitSDK.isConnected()) {
            fitbitSDK.importCurrentTrack().subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }

    private fun checkNewTrack() {
        // The view hears only a true result. A false result and any error both do nothing.
        val subscription = newTrackChecker.checkNewTrack()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it) view()?.showNewTrack() }, {})
        unsubscribeOnUnbindView(subscription)
    }
}
