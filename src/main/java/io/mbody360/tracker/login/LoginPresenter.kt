package io.mbody360.tracker.login

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.FirebaseEventsLogger
import io.mbody360.tracker.utils.SharedPrefsConstants
import it.obleria.fitbit.retrofit.RetrofitException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Signs in through UserModel; then main with a current track, plan selection without one. A
 * refused login shows the server's message, no answer the connection error.
 */
class LoginPresenter(
    private val userModel: UserModel,
    private val prefs: RxSharedPreferences,
    private val firebaseEventsLogger: FirebaseEventsLogger,
    private val fingerprintSignInEnable: Preference<Boolean>
) : Presenter<LoginView>() {

    fun login(email: String, password: String) {
        view()?.showLoading(true)
        val subscription = userModel.login(email.trim(), password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view()?.showLoading(false)
                if (prefs.getString(SharedPrefsConstants.CURRENT_TRACK_KEY).get() != null) {
                    view()?.showMainScreen()
                } else {
                    view()?.showPlanSelection()
                }
            }, { e ->
                view()?.showLoading(false)
                if (e is RetrofitException && e.errorCode > 0) view()?.showError(e.message)
                else view()?.showConnectionError()
            })
        unsubscribeOnUnbindView(subscription)
    }
}
