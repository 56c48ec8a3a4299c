/*
 * Callbacks SplashPresenter invokes to navigate or report errors after setup.
 */
package io.mbody360.tracker.splash

interface SplashView {
    fun showNextScreen(message: String?)
    fun showMainScreen()
    fun showPlanSelection()
    fun deleteDataAndRestart()
    fun showConnectionError()
}
