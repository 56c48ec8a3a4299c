/*
 * Builds one numeric input model. It shows currentValue converted by getConvertedValue for the
 * unit system and input type, together with the label and units. Each edit the view reports lands
 * in inputValue, which the caller reads back.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.dialogs.views.InputDialogViewModel_
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.getConvertedValue

class InputDialogController(
    private val unitSystem: EMBUnitSystem,
    private val inputHelper: InputHelper
) : EpoxyController() {

    /**
     * Holds the plain number of an EMBInputType rather than the enum, and starts as the undefined
     * type until set.
     */
    var inputType: Int = EMBInputType.EMBInputTypeUndefined.number
    var currentValue: Float = 0F
    var label: String? = null

    /**
     * Seeded with currentValue by InputDialog.setData; the view reports each edit.
     */
    var inputValue: Float = 0F

    override fun buildModels() {

        // currentValue is converted from its toString form on every build, so it should be set
        // before a rebuild is requested.
        InputDialogViewModel_()
            .id("meditationContent")
            .text(
                getConvertedValue(
                    unitSystem, inputHelper, currentValue.toString(), inputType
                )
            )
            .label(label)
            .units(unitSystem)
            .inputHelper(inputHelper)
            .fieldInputType(inputType)
            .textListener {
                inputValue = it
            }
            .addTo(this)
    }
}
