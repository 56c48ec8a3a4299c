/*
 * Edits the limits of a body-parameter entry. setData picks a controller suited to the entry's
 * type, and the same dialog forwards time-picker results to that controller.
 */
package io.mbody360.tracker.ui.dialogs

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBCustomBodyParameterEntry
import io.mbody360.tracker.db.model.EMBDayMoment
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.dialogs.controllers.MinMaxDialogController
import io.mbody360.tracker.ui.other.InputHelper

class MinMaxDialog(context: Context, private val unitSystem: EMBUnitSystem, private val inputHelper: InputHelper, private val bloodSugarUnitSystem: EMBUnitSystem, private val bloodSugarInputHelper: InputHelper): CustomDialog(context),
    TimePickerDialog.OnTimeSetListener {

    /**
     * The controller exists only after setData. Calling validateForm or onTimeSet earlier throws
     * UninitializedPropertyAccessException.
     */
    public override lateinit var customDialogController: MinMaxDialogController

    /**
     * Each call builds a new controller, which discards any state the previous controller held.
     */
    fun setData(entry: EMBCustomBodyParameterEntry, dayMoments: List<EMBDayMoment>, listener: (Int, Int) -> Unit) {
        // Blood sugar entries use their own unit system and helper. Temperature entries get the
        // temperature input type and heart-rate-variability entries get milliseconds. Any other
        // entry falls back to the blood pressure type. For example, an EMBTemperatureEntry yields
        // MinMaxDialogController(unitSystem, inputHelper, EMBInputTypeTemperature.number).
        customDialogController = if (entry is EMBBloodSugarEntry) {
            MinMaxDialogController(bloodSugarUnitSystem, bloodSugarInputHelper, EMBInputType.EMBInputTypeBloodSugar.number)
        } else {
            MinMaxDialogController(unitSystem, inputHelper, if (entry is EMBTemperatureEntry) {
                EMBInputType.EMBInputTypeTemperature.number
            } else if (entry is EMBHeartRateVariabilityEntry){
                EMBInputType.EMBInputTypeMilliseconds.number
            }else {
                EMBInputType.EMBInputTypeBloodPressure.number
            })
        }
        customDialogController.dayMoments = dayMoments
        customDialogController.entry = entry
        customDialogController.timeClickedListener = listener
        customDialogController.requestModelBuild()
    }

    fun validateForm(): Boolean {
        return customDialogController.isEntryValid()
    }

    /**
     * The dialog is the time picker's listener, and it passes the chosen hour and minute straight
     * to the controller.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        customDialogController.setHour(hourOfDay, minute)
    }

    override fun setPositiveButtonListener(function: () -> Unit) {
        saveBtn.setOnClickListener { function() }
    }

}
