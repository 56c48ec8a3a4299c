package io.mbody360.tracker.login.password.reset

import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.entities.login.PasswordReset
import io.mbody360.tracker.ui.presenters.Presenter
import it.obleria.fitbit.retrofit.RetrofitException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Sets a new password with the mailed code. The backend's code (497, 498, 499, ...) goes to the
 * view with its message; an empty code or a confirmation that differs never leaves the app.
 */
class ResetPasswordPresenter(private val api: MBodyRestApi) : Presenter<ResetPasswordView>() {

    override fun bindView(view: ResetPasswordView) {
        super.bindView(view)
        view.setInputIsValid(true)
    }

    fun sendRequestPasswordReset(code: String, password: String, passwordConfirm: String) {
        if (code.isBlank()) {
            view()?.setCodeInvalidInputError()
            view()?.problemsTryingToResetPassword(null, 0)
            return
        }
        view()?.resetCodeInputErrors()
        if (password != passwordConfirm) {
            view()?.problemsTryingToResetPassword(null, 0)
            return
        }
        val subscription = api.resetPassword(PasswordReset.withCode(code.trim(), password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.passwordReseted() }, { e ->
                val error = e as? RetrofitException
                view()?.problemsTryingToResetPassword(error?.message, error?.errorCode ?: 0)
            })
        unsubscribeOnUnbindView(subscription)
    }
}
