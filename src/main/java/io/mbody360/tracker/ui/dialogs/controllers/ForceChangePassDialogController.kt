/*
 * Builds a forced password change form: a constraints message, two password fields and spacers.
 * Leaving a field checks it and sets its error string resource. Typing clears errors that no
 * longer apply and reports through isButtonEnabled whether the new password passes ValidationUtils
 * and the confirmation equals it. Texts and errors live in this controller's fields and reach the
 * views only when buildModels runs again.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import androidx.annotation.StringRes

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.R
import io.mbody360.tracker.login.password.SpacerModel_
import io.mbody360.tracker.login.password.reset.TextInputLayoutViewModel_
import io.mbody360.tracker.ui.dialogs.views.MessageViewModel_
import io.mbody360.tracker.utils.ValidationUtils

class ForceChangePassDialogController(private val isButtonEnabled: (Boolean) -> Unit) :
    EpoxyController() {

    var newPasswordText = ""
    private var confirmPasswordText = ""
    /**
     * R.string.empty stands for no error, so both fields start without an error.
     */
    private var newPassError: Int = R.string.empty
    private var confirmError: Int = R.string.empty

    /**
     * Each focus lambda updates its flag only after calling its focus handler, so during that call
     * the flag still holds the previous focus state.
     */
    private var newPasswordTextFocused = false
    private var confirmPasswordTextFocused = false

    override fun buildModels() {

        MessageViewModel_()
            .id("title")
            .text(R.string.force_change_pass_password_constraints)
            .addTo(this)

        SpacerModel_()
            .id("spacer_1")
            .height(R.dimen.space_height_16dp)
            .addTo(this)

        getField(
            R.string.new_pass,
            newPasswordText,
            newPassError,
            { newPassFocusChange(it, confirmPasswordText, newPasswordText); newPasswordTextFocused = it },
            { newPasswordText = it; validate() })

        SpacerModel_()
            .id("spacer_2")
            .height(R.dimen.space_height_8dp)
            .addTo(this)

        getField(
            R.string.new_pass_confirm,
            confirmPasswordText,
            confirmError,
            { confirmPassFocusChange(it, confirmPasswordText, newPasswordText); confirmPasswordTextFocused = it },
            { confirmPasswordText = it; validate() })

        SpacerModel_()
            .id("spacer_3")
            .height(R.dimen.space_height_16dp)
            .addTo(this)
    }

    /**
     * Adds one text input model keyed by its hint resource, which keeps each field's id stable
     * across rebuilds. The stored text is passed back in so a rebuild does not lose what was
     * typed.
     */
    private fun getField(
        @StringRes hint: Int,
        text: String,
        @StringRes error: Int,
        onFocusChangedListener: ((Boolean) -> Unit),
        onTextChangedListener: ((String) -> Unit)
    ) {

        TextInputLayoutViewModel_()
            .id(hint)
            .hintText(hint)
            .text(text)
            .error(error)
            .isEnabled(true)
            .onFocusChangedListener(onFocusChangedListener)
            .onTextChangedListener(onTextChangedListener)
            .addTo(this)
    }

    /**
     * Rebuilds only when a real error is set while this field's flag reads focused. Clearing an
     * error just stores the value until a later rebuild.
     */
    private fun setNewPassError(@StringRes value: Int) {
        newPassError = value
        if (value != R.string.empty && newPasswordTextFocused)
            requestModelBuild()
    }

    private fun setConfirmError(@StringRes value: Int) {
        confirmError = value
        if (value != R.string.empty && confirmPasswordTextFocused)
            requestModelBuild()
    }

    /**
     * Acts only on blur. It flags an invalid new password, clears the confirmation error whenever
     * both texts match, then always rebuilds so the result shows.
     */
    private fun newPassFocusChange(isFocused: Boolean, confirm: String, newPass: String) {
        if (!isFocused) {
            setNewPassError(if (!ValidationUtils.isPasswordValid(newPass)) R.string.login_error_invalid_password else R.string.empty)
            if (newPass == confirm) setConfirmError(R.string.empty)
            requestModelBuild()
        }
    }

    private fun confirmPassFocusChange(isFocused: Boolean, confirm: String, newPass: String) {
        if (!isFocused) {
            setConfirmError(if (newPass != confirm) R.string.reset_password_confimation_not_match else R.string.empty)
            requestModelBuild()
        }
    }

    private fun validate() {
        checkFormState(newPasswordText, confirmPasswordText)
    }

    /**
     * Runs on every keystroke in either field. It only clears errors and never sets them, so a new
     * error waits for a blur. The button state is reported each time: a valid password with an
     * equal confirmation enables it, and anything else disables it.
     */
    private fun checkFormState(newPass: String, confirmPass: String) {

        val isPasswordValid = ValidationUtils.isPasswordValid(newPass)
        if (isPasswordValid) setNewPassError(R.string.empty)

        val isConfirmEqualToNew = confirmPass == newPass
        if (isConfirmEqualToNew) setConfirmError(R.string.empty)

        isButtonEnabled(isPasswordValid && isConfirmEqualToNew)
    }
}
