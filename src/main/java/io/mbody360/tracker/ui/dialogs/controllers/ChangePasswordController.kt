/*
 * Builds one password-and-confirmation form model. Its listeners write each edit back into
 * password and confirmation. The two error fields are read only while models are built, so a
 * changed error shows only after a rebuild.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.ui.dialogs.views.ChangePasswordViewModel_

class ChangePasswordController : EpoxyController() {

    var passwordError: String? = null
    var confirmationError: String? = null
    var password = ""
    var confirmation = ""

    override fun buildModels() {
        ChangePasswordViewModel_()
            .id("password")
            .passwordListener { this.password = it }
            .passwordError(this.passwordError)
            .confirmListener { this.confirmation = it }
            .confirmationError(this.confirmationError)
            .addTo(this)
    }
}
