package io.mbody360.tracker.splash

import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBBodyParameter
import io.mbody360.tracker.db.model.EMBSleepQuality
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.SharedPrefsConstants
import it.obleria.fitbit.retrofit.RetrofitException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Initial configuration: with somebody logged in, the configuration lists go into the database
 * and the tracks are fetched again; then the view is sent to main (a current track), plan
 * selection (none) or, with nobody logged in, to terms or login once the terms and privacy pages'
 * addresses are stored.
 */
class SplashPresenter(
    private val db: MBodyDatabase,
    private val api: MBodyRestApi,
    private val rxPrefs: RxSharedPreferences,
    private val userModel: UserModel
) : Presenter<SplashView>() {

    fun shouldDisplayPrivacyPolicyPopup(): Boolean =
        rxPrefs.getBoolean(SharedPrefsConstants.SHOULD_SHOW_PRIVACY_POLICY_DISCLAIMER, true).get() == true

    fun performAppInitialConfiguration() {
        if (rxPrefs.getBoolean(SharedPrefsConstants.LOGGED_IN_KEY, false).get() != true) {
            unsubscribeOnUnbindView(userModel.refreshPages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view()?.showNextScreen(null) }, { view()?.showConnectionError() }))
            return
        }
        val subscription = Observable.merge(
            api.configurationList(EMBBodyParameter.LIST_NAME).map { EMBBodyParameter.update(db, it) },
            api.configurationList(EMBSleepQuality.LIST_NAME).map { EMBSleepQuality.update(db, it) },
            userModel.refreshTracks())
            .toCompletable()
            .andThen(userModel.currentTrack.map { true }.onErrorReturn { false })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasTrack ->
                if (hasTrack) view()?.showMainScreen() else view()?.showPlanSelection()
            }, { e ->
                // A session the backend no longer knows: start again from login.
                if (e is RetrofitException && e.errorCode == 401) view()?.deleteDataAndRestart()
                else view()?.showConnectionError()
            })
        unsubscribeOnUnbindView(subscription)
    }
}
