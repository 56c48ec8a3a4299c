/*
 * Screen states the login presenter drives: loading, errors, next screen.
 */
package io.mbody360.tracker.login

interface LoginView {
    fun showLoading(loading: Boolean)
    fun showError(message: String?)
    fun showConnectionError()
    fun showMainScreen()
    fun showPlanSelection()
}
