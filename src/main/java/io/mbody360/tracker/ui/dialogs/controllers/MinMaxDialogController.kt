/*
 * Builds the Epoxy rows of the entry editor from the mutable entry, picking rows by the entry's
 * runtime type. Each edit is written straight back into that entry. entry is lateinit, so it must
 * be assigned before the first build or any isEntryValid call. Time changes arrive through
 * setHour, which rebuilds; other edits change the entry without a rebuild.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBBloodPressureEntry
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBCustomBodyParameterEntry
import io.mbody360.tracker.db.model.EMBCustomBodyParameterEntryWithValue
import io.mbody360.tracker.db.model.EMBDayMoment
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.models.DateViewModel_
import io.mbody360.tracker.track.models.SpinnerViewModel_
import io.mbody360.tracker.ui.dialogs.holders.DoubleInputHolder
import io.mbody360.tracker.ui.dialogs.views.InputDialogViewModel_
import io.mbody360.tracker.ui.dialogs.views.InputDoubleDialogViewModel_
import io.mbody360.tracker.ui.dialogs.views.InputTextViewModel_
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.getConvertedValue

import java.util.Locale

/**
 * Edits one custom body-parameter entry in MinMaxDialog: its time, the day moment (blood sugar),
 * the value (two for blood pressure, in the user's units) and the note.
 */
class MinMaxDialogController(
    private val unitSystem: EMBUnitSystem,
    private val inputHelper: InputHelper,
    private val inputType: Int
) : EpoxyController() {

    var dayMoments: List<EMBDayMoment> = emptyList()
    lateinit var entry: EMBCustomBodyParameterEntry
    /**
     * Defaults to a no-op so building needs no null check; the owner replaces it to react to taps
     * on the time row.
     */
    var timeClickedListener: (Int, Int) -> Unit = { _, _ -> }

    fun isEntryValid(): Boolean = entry.canBeSaved()

    fun setHour(hours: Int, minutes: Int) {
        // Locale.US keeps ASCII digits; for example, 7 and 5 become "07:05".
        entry.time = String.format(Locale.US, "%02d:%02d", hours, minutes)
        requestModelBuild()
    }

    override fun buildModels() {
        // The local copy lets the is-checks below smart-cast, which a mutable lateinit property
        // would not allow.
        val entry = entry
        DateViewModel_()
            .id("time")
            .label("")
            .timeToBed(entry.time)
            .onClickListener { hours, minutes -> timeClickedListener(hours, minutes) }
            .addTo(this)
        if (entry is EMBBloodSugarEntry) {
            // Spinner positions are offset by one from dayMoments: the first moment is selected as
            // 1. A missing dayMomentId gives -1 + 1 = 0, which the change handler ignores.
            SpinnerViewModel_()
                .id("dayMoment")
                .label(R.string.day_moment)
                .items(dayMoments.map { it.name ?: "" })
                .selected(dayMoments.indexOfFirst { it.id == entry.dayMomentId } + 1)
                .onSelectionChange { position -> if (position > 0) entry.dayMomentId = dayMoments[position - 1].id }
                .addTo(this)
        }
        // Blood pressure is checked first and gets the two-value row, so it never reaches the
        // single-value branch.
        if (entry is EMBBloodPressureEntry) {
            InputDoubleDialogViewModel_()
                .id("pressure")
                .setupView(DoubleInputHolder(null, null, unitSystem.getUnit(inputType), entry.systolic, entry.diastolic))
                .listener { entry.updatePressureValue(it.first, it.second) }
                .addTo(this)
        } else if (entry is EMBCustomBodyParameterEntryWithValue) {
            // The stored value is shown converted to the user's unit system; a null value passes
            // null text.
            InputDialogViewModel_()
                .id("value")
                .text(entry.value?.let { getConvertedValue(unitSystem, inputHelper, it.toString(), inputType) })
                .units(unitSystem)
                .inputHelper(inputHelper)
                .fieldInputType(inputType)
                .textListener { entry.value = it }
                .addTo(this)
        }
        if (entry.hasNote) {
            InputTextViewModel_()
                .id("note")
                .text(entry.entryNote ?: "")
                .label(R.string.note)
                .hint(R.string.add_a_note)
                .textListener { entry.entryNote = it }
                .addTo(this)
        }
    }
}
