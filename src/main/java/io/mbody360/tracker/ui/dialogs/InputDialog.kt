/*
 * Edits a single float value whose unit system and helper are fixed at construction, while setData
 * supplies the label, input type and starting value.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.dialogs.controllers.InputDialogController
import io.mbody360.tracker.ui.other.InputHelper

class InputDialog(context: Context, unitSystem: EMBUnitSystem, inputHelper: InputHelper): CustomDialog(context) {

    override val customDialogController: InputDialogController by lazy { InputDialogController(unitSystem, inputHelper) }

    fun setData(label: String?, inputType: Int, currentValue: Float) {
        // currentValue and inputValue start out equal, so getValue returns the starting value
        // until the controller changes inputValue.
        customDialogController.currentValue = currentValue
        customDialogController.inputValue = currentValue
        customDialogController.inputType = inputType
        customDialogController.label = label
        customDialogController.requestModelBuild()
    }

    override fun getValue(): Float {
        return customDialogController.inputValue
    }

}
