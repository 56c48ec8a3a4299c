/*
 * Shows a message from a string or a string resource and lets the caller attach a positive-button
 * action.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context
import io.mbody360.tracker.ui.dialogs.controllers.MessageDialogController

class MessageDialog(context: Context): CustomDialog(context) {

    override val customDialogController: MessageDialogController by lazy { MessageDialogController() }

    fun setData(messageResId: Int) {
        setData(context.getString(messageResId))
    }

    fun setData(message: String) {
        customDialogController.message = message
        customDialogController.requestModelBuild()
    }

    /**
     * The click only runs the caller's function. Nothing here dismisses the dialog.
     */
    override fun setPositiveButtonListener(function: () -> Unit) {
        saveBtn.setOnClickListener { function() }
    }

}
