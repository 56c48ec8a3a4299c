/*
 * Builds an Epoxy form for one medication entry and writes the user's edits straight back into the
 * shared medicationEntry. The form shows medication details, time and quantity, time to onset,
 * duration of effect and a note. The four lateinit properties must be set before the first build.
 * setMedication and setHour change the entry and call requestModelBuild to redraw, while the text
 * listeners change the entry without a rebuild. validateData then checks the edited entry.
 */
package io.mbody360.tracker.track.adapters

import com.airbnb.epoxy.EpoxyController
import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild
import io.mbody360.tracker.db.entity.relations.PurchasedMedication
import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.main.others.MedicationHelper
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.models.InputMedication
import io.mbody360.tracker.track.models.MedicationDetailsViewModel_
import io.mbody360.tracker.ui.dialogs.views.DoubleEditTextViewModel_
import io.mbody360.tracker.ui.dialogs.views.InputEditTextModel_
import io.mbody360.tracker.ui.dialogs.views.InputTextViewModel_
import io.mbody360.tracker.ui.other.InputHelper
import kotlin.math.roundToInt

class MedicationEntryController(
    private val unitSystem: EMBUnitSystem,
    private val inputHelper: InputHelper,
) : EpoxyController() {

    /**
     * Read only by setMedication, where true keeps the quantity, onset and duration already on the
     * entry.
     */
    var isEditingEntry: Boolean = false
    /**
     * Passed to the details, time/quantity and note models; the two minute fields do not receive
     * it.
     */
    var isReadOnly: Boolean = false

    /**
     * Shared state: every model reads from it and every listener and setter writes into its entry,
     * so a null entry turns those writes into no-ops.
     */
    lateinit var medicationEntry: MedicationEntryWithChild
    lateinit var medicationListener: () -> Unit
    lateinit var calendarListener: (hours: Int, minutes: Int) -> Unit
    lateinit var medicationHelper: MedicationHelper

    override fun buildModels() {
        MedicationDetailsViewModel_().apply {
            id("medication-details")
            // Both parameters wrap the same medication and differ only by the "THC" or "CBD" tag.
            parameterFirst(InputMedication(medicationEntry.medication, "THC"))
            parameterSecond(InputMedication(medicationEntry.medication, "CBD"))
            units(unitSystem)
            inputHelper(inputHelper)
            thcValue(medicationEntry.medication?.purchasedMedication?.thc)
            cbdValue(medicationEntry.medication?.purchasedMedication?.cbd)
            onClick { medicationListener() }
            isReadOnly(this@MedicationEntryController.isReadOnly)
        }.addTo(this)
        DoubleEditTextViewModel_().apply {
            id("double")
            firstLabel(R.string.time)
            firstHint(R.string.select)
            // The entry's own time wins, then the time-of-day slot's start time, then null when
            // neither is set.
            firstValue(medicationEntry.entry?.time ?: medicationEntry.timeOfDay?.fromTime)
            // Shows the quantity rounded to a whole number, so 2.6 shows as "3"; a null or zero
            // quantity shows an empty field.
            secondValue(if ((medicationEntry.entry?.quantity ?: 0f) > 0f)
                medicationEntry.entry?.quantity?.roundToInt().toString() else "")
            secondLabel(R.string.quantity)
            secondHint(R.string.select)
            units(unitSystem)
            showOnlyQuantity(true)
            parameterFirst(null)
            parameterSecond(InputMedication(medicationEntry.medication, "CBD"))
            clickListenerFirst(calendarListener)
            listenerFirst(null)
            // A blank field stores 0, which validateData rejects; other text is passed through
            // normalizeNumber before parsing.
            listenerSecond { quantityString ->
                updateQuantity(if (quantityString.isNullOrBlank()) 0f else quantityString.normalizeNumber().toFloat())
            }
            isReadOnly(this@MedicationEntryController.isReadOnly)
        }.addTo(this)
        InputEditTextModel_().apply {
            id("timeToOnSet")
            // A stored 0 sets no text, so the field stays empty and shows its hint.
            medicationEntry.entry?.timeToOnSet?.let { if (it != 0) { text(it.toString()) } }
            label(R.string.time_to_onset)
            hint(R.string.select)
            unit(R.string.min)
            textListener { toString ->
                updateTimeToOnset(if (toString.isNullOrBlank()) 0 else toString.toInt())
            }
            // Leaving a blank field stores 0, so clearing it cannot leave the previous value
            // behind.
            onFocusListener {
                if (it.isBlank()) { updateTimeToOnset(0) }
            }
        }.addTo(this)
        InputEditTextModel_().apply {
            id("durationOfEffect")
            medicationEntry.entry?.durationOfEffect?.let { if (it != 0) { text(it.toString()) } }
            label(R.string.duration_of_effect)
            hint(R.string.select)
            unit(R.string.min)
            textListener { toString ->
                updateDurationOfEffect(if (toString.isNullOrBlank()) 0 else toString.toInt())
            }
            onFocusListener {
                if (it.isBlank()) { updateDurationOfEffect(0) }
            }
        }.addTo(this)
        InputTextViewModel_().apply {
            id("note")
            text(medicationEntry.entry?.note ?: "")
            label(R.string.note)
            hint(R.string.add_a_note)
            textListener { toString -> updateNote(toString) }
            isReadOnly(this@MedicationEntryController.isReadOnly)
        }.addTo(this)
    }

    private fun updateQuantity(neutralValue: Float) {
        // Writes only when the value differs from the stored one.
        if (medicationEntry.entry?.quantity != neutralValue) medicationEntry.entry?.quantity = neutralValue
    }

    private fun updateNote(note: String) {
        medicationEntry.entry?.note = note
    }

    private fun updateTimeToOnset(timeToOnset: Int) {
        medicationEntry.entry?.timeToOnSet = timeToOnset
    }

    private fun updateDurationOfEffect(durationOfEffect: Int) {
        medicationEntry.entry?.durationOfEffect = durationOfEffect
    }

    fun setHour(hours: Int, minutes: Int) {
        // Pads both parts to two digits, so (9, 5) becomes "09:05"; the rebuild makes the time
        // field show the new value.
        medicationEntry.entry?.time = String.format("%02d:%02d", hours, minutes)
        requestModelBuild()
    }

    fun setMedication(medication: PurchasedMedication) {
        // Builds a new holder that keeps the entry, recommended medication and time-of-day slot
        // and swaps in the chosen medication.
        medicationEntry = MedicationEntryWithChild(medicationEntry.entry,
            medicationEntry.recommendedMedication,
            medication,
            medicationEntry.timeOfDay)

        medicationEntry.entry?.medicationId = medication.purchasedMedication?.id
        // For a new entry the stored quantity resets to 0, so validateData fails until a quantity
        // is entered again.
        if (!isEditingEntry) {
            medicationEntry.entry?.quantity = 0f
            medicationEntry.entry?.timeToOnSet = 0
            medicationEntry.entry?.durationOfEffect = 0
        }
        // Fills an unset time from the slot's start time, which matches what the time field
        // already shows.
        medicationEntry.entry?.time = (medicationEntry.entry?.time ?: medicationEntry.timeOfDay?.fromTime)
        requestModelBuild()
    }

    /**
     * True only when quantity is above 0, time is non-blank and a medication is set; a null entry
     * fails because its quantity defaults to 0.
     */
    fun validateData(): Boolean {
        return ((medicationEntry.entry?.quantity ?: 0f) > 0f &&
                !medicationEntry.entry?.time.isNullOrBlank() &&
                medicationEntry.medication != null)
    }
}
