package io.mbody360.tracker.login

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.security.KeystoreCipher
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.FirebaseEventsLogger
import io.mbody360.tracker.utils.SharedPrefsConstants
import it.obleria.fitbit.retrofit.RetrofitException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Signs in through UserModel; then main with a current track, plan selection without one. A
 * refused login shows the server's message, no answer the connection error. The password of a
 * sign-in is kept encrypted with the app's keystore for fingerprint sign-in.
 */
class LoginPresenter(
    private val userModel: UserModel,
    private val prefs: RxSharedPreferences,
    private val firebaseEventsLogger: FirebaseEventsLogger,
    private val fingerprintSignInEnable: Preference<Boolean>
) : Presenter<LoginView>() {

    private val keystore = KeystoreCipher(SIGN_IN_KEY_ALIAS)
    private val sealedPassword = prefs.getString(SharedPrefsConstants.SIGN_IN_PASSWORD_KEY)
    private val sealedPasswordIv = prefs.getString(SharedPrefsConstants.SIGN_IN_PASSWORD_IV_KEY)

    /** With the profile's fingerprint switch on, once a sign-in has left its password. */
    fun canSignInWithFingerprint() = fingerprintSignInEnable.get() == true && sealedPassword.isSet && sealedPasswordIv.isSet

    /** Signs the last user in again with the password of their last sign-in. */
    fun signInWithFingerprint() = login(prefs.getString(SharedPrefsConstants.EMAIL_KEY).get() ?: "",
        String(keystore.decrypt(sealedPassword.get()!!, sealedPasswordIv.get()!!), Charsets.UTF_8))

    fun login(email: String, password: String) {
        view()?.showLoading(true)
        val subscription = userModel.login(email.trim(), password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view()?.showLoading(false)
                keystore.encrypt(password.toByteArray(Charsets.UTF_8)).let { (sealed, iv) ->
                    sealedPassword.set(sealed)
                    sealedPasswordIv.set(iv)
                }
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

    private companion object {
        const val SIGN_IN_KEY_ALIAS = "mbody_sign_in_key"
    }
}
