/*
 * Asks for a new password and its confirmation in an Epoxy-built form. initializeWithTitle shows
 * both buttons: cancel dismisses the dialog and save runs validate. validate reports at most one
 * error at a time, rebuilding the list so it appears. Only a valid, matching password reaches
 * saveListener, after which the dialog closes.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context
import android.view.View

import io.mbody360.tracker.R
import io.mbody360.tracker.ui.dialogs.controllers.ChangePasswordController
import io.mbody360.tracker.utils.ValidationUtils

class ChangePasswordDialog(context: Context,
                           private val saveListener: (password: String) -> Unit) : CustomDialog(context) {

    private val dialogController: ChangePasswordController by lazy { ChangePasswordController() }

    override val customDialogController: ChangePasswordController
        get() = dialogController

    override fun initializeWithTitle(title: String?) {
        super.initializeWithTitle(title)
        cancelBtn.visibility = View.VISIBLE
        saveBtn.visibility = View.VISIBLE

        cancelBtn.setText(R.string.cancel)
        saveBtn.setText(R.string.save)

        cancelBtn.setOnClickListener { dismiss() }
        saveBtn.setOnClickListener { validate() }

        // The form fields appear only after this first build.
        customDialogController.requestModelBuild()
    }

    private fun validate() {
        val password = customDialogController.password
        val confirmation = customDialogController.confirmation

        // Validity is checked before matching, so a weak password is reported even when the
        // confirmation also differs.
        if (!ValidationUtils.isPasswordValid(password)) {
            with(customDialogController) {
                passwordError = context.getString(R.string.login_error_invalid_password)
                // Clearing the other field's error leaves only the current problem on screen.
                confirmationError = null
                requestModelBuild()
            }
        } else if (password != confirmation) {
            with(customDialogController) {
                confirmationError = context.getString(R.string.reset_password_confimation_not_match)
                passwordError = null
                requestModelBuild()
            }
        } else {
            // The listener runs before dismiss, so it gets the password while the dialog is still
            // open.
            saveListener(password)
            dismiss()
        }
    }
}
