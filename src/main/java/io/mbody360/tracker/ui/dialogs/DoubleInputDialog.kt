/*
 * Lets the user edit a pair of float values. setData seeds the controller from a holder, and
 * getDoubleValue reads the pair back after editing.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context
import io.mbody360.tracker.ui.dialogs.controllers.DoubleInputDialogController
import io.mbody360.tracker.ui.dialogs.holders.DoubleInputHolder

class DoubleInputDialog(context: Context): CustomDialog(context) {

    override val customDialogController: DoubleInputDialogController by lazy { DoubleInputDialogController() }

    fun setData(doubleInputHolder: DoubleInputHolder) {
        customDialogController.doubleInputHolder = doubleInputHolder
        // The pair starts from the holder's values, so getDoubleValue returns them unchanged if
        // nothing is edited.
        customDialogController.valuePair = Pair(doubleInputHolder.firstValue, doubleInputHolder.secondValue)
        customDialogController.requestModelBuild()
    }

    fun getDoubleValue(): Pair<Float, Float> {
        return customDialogController.valuePair
    }

}
