/*
 * Requests a reset code for the trimmed e-mail on an IO thread and reports the outcome on the main
 * thread.
 */
package io.mbody360.tracker.login.password.forgot

import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.entities.login.PasswordReset
import io.mbody360.tracker.ui.presenters.Presenter
import it.obleria.fitbit.retrofit.RetrofitException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Asks the backend to mail a reset code to the address. */
class ForgotPasswordPresenter(private val api: MBodyRestApi) : Presenter<ForgotPasswordView>() {

    fun sendCode(email: String) {
        // Only a server error with a positive error code passes its message on. Any other failure
        // sends null, which the activity shows as the network error text.
        val subscription = api.forgotPassword(PasswordReset.forEmail(email.trim()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.codeSent() }, { e ->
                view()?.showError(if (e is RetrofitException && e.errorCode > 0) e.message else null)
            })
        unsubscribeOnUnbindView(subscription)
    }
}
