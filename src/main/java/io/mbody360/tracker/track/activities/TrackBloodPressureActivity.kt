/*
 * Plugs blood pressure entries into the generic TrackCustomBodyParameterActivity flow. setup
 * injects from the TrackComponent and registers CustomBloodPressurePresenter. Whenever the day or
 * track entry changes, the presenter reloads, and the list arrives in setEntries. Edits pass
 * through presenter.setEntry when a MinMaxDialog opens and presenter.submitChanges when it is
 * confirmed with valid data.
 */
package io.mbody360.tracker.track.activities

import android.view.View
import android.widget.Toast

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBDayMoment
import io.mbody360.tracker.db.model.EMBBloodPressureEntry
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.CustomBodyParameterController
import io.mbody360.tracker.track.adapters.BloodPressureController
import io.mbody360.tracker.track.others.TimePickerFragment
import io.mbody360.tracker.track.presenters.CustomBodyParameterPresenter
import io.mbody360.tracker.track.presenters.CustomBloodPressurePresenter
import io.mbody360.tracker.track.views.TrackBloodPressureView
import io.mbody360.tracker.ui.dialogs.MinMaxDialog
import io.mbody360.tracker.ui.other.InputHelper

import javax.inject.Inject
import javax.inject.Named

/**
 * Blood pressure readings of the day (systolic/diastolic, mmHg).
 */
class TrackBloodPressureActivity : TrackCustomBodyParameterActivity<EMBBloodPressureEntry>(),
    TrackBloodPressureView {

    @Inject
    lateinit var presenter: CustomBloodPressurePresenter
    @Inject
    @field:Named("BloodSugar")
    lateinit var bloodSugarUnitSystem: EMBUnitSystem
    @Inject
    @field:Named("BloodSugar")
    lateinit var bloodSugarInputHelper: InputHelper

    /**
     * Injection fills presenter and both "BloodSugar" fields; being lateinit, they throw if read
     * before setup has run.
     */
    override fun setup(component: TrackComponent) {
        component.inject(this)
        setPresenter(presenter)
        logScreenEvent("TrackBloodPressureScreen")
    }

    override fun titleRes() = R.string.track_blood_pressure

    override fun presenter(): CustomBodyParameterPresenter<EMBBloodPressureEntry> = presenter

    override fun inputType() = EMBInputType.EMBInputTypeBloodPressure

    /**
     * Builds the list controller from the unqualified unitSystem and inputHelper, not the
     * "BloodSugar" pair.
     */
    override fun controller(): CustomBodyParameterController<EMBBloodPressureEntry> =
        BloodPressureController(unitSystem, inputHelper)

    /**
     * Both reload callbacks ignore their argument and fetch all entries through the presenter,
     * which answers via setEntries.
     */
    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getBloodPressureEntries()
    }

    override fun entriesForDay(trackDay: EMBTrackDay) {
        presenter.getBloodPressureEntries()
    }

    override fun setEntries(entries: List<EMBBloodPressureEntry>) {
        controller.setData(entries)
        // progress is nullable, so the safe call skips hiding it when it is null.
        progress?.visibility = View.GONE
    }

    override fun saveEntry() {
        presenter.submitChanges()
    }

    override fun newOrEdit(item: EMBBloodPressureEntry, dayMoments: List<EMBDayMoment>, isNew: Boolean) {
        // The item reaches the presenter before the dialog opens, so submitChanges, called from
        // saveEntry, acts on this entry.
        presenter.setEntry(item)
        // The dialog gets both the unqualified unit system and input helper and the pair qualified
        // "BloodSugar".
        val dialog = MinMaxDialog(this, unitSystem, inputHelper, bloodSugarUnitSystem, bloodSugarInputHelper)
        // The callback opens TimePickerFragment for hour h and minute m, passing the dialog and
        // the fragment manager along.
        dialog.setData(item, dayMoments) { h, m -> TimePickerFragment.openDialog(h, m, null, dialog, supportFragmentManager) }
        dialog.initializeWithTitle(titleRes())
        dialog.showPositiveButtonWithText(getString(R.string.save))
        dialog.setPositiveButtonListener {
            // On invalid input the dialog stays open and a toast is shown; nothing is saved.
            if (dialog.validateForm()) {
                saveEntry()
                dialog.dismiss()
            } else {
                Toast.makeText(this, R.string.invalid_data, Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }
}
