/*
 * Outcomes of a reset-code request, reported back by ForgotPasswordPresenter.
 */
package io.mbody360.tracker.login.password.forgot

interface ForgotPasswordView {
    fun codeSent()
    fun showError(message: String?)
}
