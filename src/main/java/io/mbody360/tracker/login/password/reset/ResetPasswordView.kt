/*
 * Callbacks ResetPasswordPresenter uses for validation errors, success and request failures.
 */
package io.mbody360.tracker.login.password.reset

interface ResetPasswordView {
    fun setInputIsValid(isValid: Boolean)
    fun passwordReseted()
    fun problemsTryingToResetPassword(message: String?, code: Int)
    fun setCodeInvalidInputError()
    fun resetCodeInputErrors()
}
