/*
 * Hosts a medication-entry editor in the shared dialog list, backed by a
 * MedicationEntryController. setData hands that controller the entry, helper, callbacks and mode
 * flags, then triggers a build. The save button is enabled only outside read-only mode and once a
 * medication is known, either from purchasedMedication or from the entry itself. Tapping save runs
 * the controller's validation and calls the caller's callback only when validation passes.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context

import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild
import io.mbody360.tracker.db.entity.relations.PurchasedMedication
import io.mbody360.tracker.main.others.MedicationHelper
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.adapters.MedicationEntryController
import io.mbody360.tracker.ui.other.InputHelper

class AddProductDialog(context: Context,
                       themeResId: Int?,
                       private val isReadOnly: Boolean,
                       private val unitSystem: EMBUnitSystem,
                       private val inputHelper: InputHelper,
                       private val isEditingEntry: Boolean = false) : CustomDialog(context, themeResId) {

    /**
     * The controller is created on first access with the unit system and input helper, so it
     * exists before CustomDialog.initializeWithTitle reads its adapter.
     */
    private val medicationController: MedicationEntryController by lazy { MedicationEntryController(unitSystem, inputHelper) }

    override val customDialogController: MedicationEntryController
        get() = medicationController

    var purchasedMedication: PurchasedMedication? = null
        set(value) {
            // The controller receives the medication before the field is stored; assigning null
            // leaves the controller's medication as it was but still re-evaluates the button.
            value?.let { customDialogController.setMedication(it) }
            field = value
            enableSaveButton()
        }

    fun getMedicationEntry(): MedicationEntryWithChild {
        return customDialogController.medicationEntry
    }

    fun setData(medication: MedicationEntryWithChild, medicationHelper: MedicationHelper, calendarListener: (Int, Int) -> Unit, medicationListener: () -> Unit) {
        customDialogController.medicationEntry = medication
        customDialogController.medicationHelper = medicationHelper
        customDialogController.calendarListener = calendarListener
        customDialogController.medicationListener = medicationListener

        customDialogController.isReadOnly = isReadOnly
        customDialogController.isEditingEntry = isEditingEntry

        // A single rebuild runs after every field is assigned, so the list never renders with only
        // part of the new state.
        customDialogController.requestModelBuild()
    }

    /**
     * Unlike the base version, this never dismisses, so the callback must close the dialog itself
     * when it is done.
     */
    override fun setPositiveButtonListener(function: () -> Unit) {
        saveBtn.setOnClickListener {
            if(validateData())
                function.invoke()
        }
    }

    override fun initializeWithTitle(title: String?) {
        super.initializeWithTitle(title)
        // Running after super means the button state reflects any medication already set before
        // the title was initialized.
        enableSaveButton()
    }

    private fun enableSaveButton() {
        // For example, when not read-only, with purchasedMedication null and an entry whose
        // medication is non-null, the button is enabled; read-only always disables it.
        saveBtn.isEnabled = !isReadOnly && (purchasedMedication != null || customDialogController.medicationEntry.medication != null)
    }

    private fun validateData(): Boolean {
        return customDialogController.validateData()
    }

    fun setHour(hours: Int, minutes: Int) {
        customDialogController.setHour(hours, minutes)
    }
}
