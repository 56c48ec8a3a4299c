/*
 * Shows message as one text model between two equal spacers. message should be set before models
 * are built, since a later change appears only after requestModelBuild.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.R
import io.mbody360.tracker.login.password.SpacerModel_
import io.mbody360.tracker.ui.dialogs.views.MessageViewModel_

class MessageDialogController() : EpoxyController() {

    var message = ""

    override fun buildModels() {

        SpacerModel_()
            .id("top")
            .height(R.dimen.space_height_8dp)
            .addTo(this)

        MessageViewModel_()
            .id("messageContent")
            .text(message)
            .addTo(this)

        SpacerModel_()
            .id("bottom")
            .height(R.dimen.space_height_8dp)
            .addTo(this)
    }
}
