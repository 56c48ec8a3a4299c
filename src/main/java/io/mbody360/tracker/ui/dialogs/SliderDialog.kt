/*
 * Dialog for picking a number on a scale. setData gives a SliderDialogController the current value
 * and the scale items and rebuilds. getValue returns whatever input value the controller holds at
 * that moment.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context
import io.mbody360.tracker.track.others.ScaleItem
import io.mbody360.tracker.ui.dialogs.controllers.SliderDialogController

class SliderDialog(context: Context): CustomDialog(context) {

    override val customDialogController by lazy { SliderDialogController() }

    fun setData(value: Float, scaleItems: List<ScaleItem>) {
        customDialogController.setCurrentValue(value)
        customDialogController.setScaleItems(scaleItems)
        customDialogController.requestModelBuild()
    }

    override fun getValue(): Float {
        return customDialogController.getInputValue()
    }

}
