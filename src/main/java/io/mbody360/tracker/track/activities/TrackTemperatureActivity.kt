/*
 * Runs the temperature screen on top of the shared custom body parameter activity. Setup injects
 * and registers CustomTemperaturePresenter and logs a screen event. A new track entry and a day
 * change both just ask the presenter for temperature entries, which return through setEntries into
 * the controller. newOrEdit gives the item to the presenter and opens a MinMaxDialog whose time
 * field launches a time picker. Saving first validates the form and then submits through the
 * presenter.
 */
package io.mbody360.tracker.track.activities

import android.content.Context
import android.view.View
import android.widget.Toast

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBCustomBodyParameterEntry
import io.mbody360.tracker.db.model.EMBDayMoment
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.CustomBodyParameterController
import io.mbody360.tracker.track.adapters.TemperatureController
import io.mbody360.tracker.track.others.TimePickerFragment
import io.mbody360.tracker.track.presenters.CustomBodyParameterPresenter
import io.mbody360.tracker.track.presenters.CustomTemperaturePresenter
import io.mbody360.tracker.track.views.TrackTemperatureView
import io.mbody360.tracker.ui.dialogs.MinMaxDialog
import io.mbody360.tracker.ui.other.InputHelper

import android.app.TimePickerDialog

import javax.inject.Inject
import javax.inject.Named

class TrackTemperatureActivity : TrackCustomBodyParameterActivity<EMBTemperatureEntry>(),
    TrackTemperatureView {

    /**
     * The field-targeted Named qualifier selects the "BloodSugar" bindings. These are passed to
     * MinMaxDialog next to the default unit system and input helper.
     */
    @Inject
    @field:Named("BloodSugar")
    lateinit var bloodSugarInputHelper: InputHelper
    @Inject
    @field:Named("BloodSugar")
    lateinit var bloodSugarUnitSystem: EMBUnitSystem

    @Inject
    lateinit var presenter: CustomTemperaturePresenter

    override fun setup(component: TrackComponent) {
        component.inject(this)
        setPresenter(presenter)
        logScreenEvent("TrackTemperatureScreen")
    }


    override fun setTrackEntry(entry: TrackDayWithTrack) {
        // The track entry argument is unused, because the presenter loads entries on its own.
        presenter.getTemperatureEntries()
    }

    override fun entriesForDay(trackDay: EMBTrackDay) {
        presenter.getTemperatureEntries()
    }

    override fun inputType(): EMBInputType {
        return EMBInputType.EMBInputTypeTemperature
    }

    override fun saveEntry() {
        presenter.submitChanges()
    }

    override fun presenter(): CustomBodyParameterPresenter<EMBTemperatureEntry> {
        return presenter
    }

    override fun setEntries(entries: List<EMBTemperatureEntry>) {
        // The controller and progress view are updated on the main thread, whichever thread the
        // presenter calls from.
        runOnUiThread {
            controller.setData(entries)
            progress?.visibility = View.GONE
        }
    }

    override fun newOrEdit(item: EMBTemperatureEntry, dayMoments: List<EMBDayMoment>, isNew: Boolean) {
        val entry = item
        // The presenter receives the entry before the dialog opens. The dialog's save path later
        // calls submitChanges without passing the entry again.
        presenter.setEntry(entry)

        val dialog = MinMaxDialog(this, unitSystem, inputHelper, bloodSugarUnitSystem, bloodSugarInputHelper).apply {
            // Inside apply, `this` is the MinMaxDialog, so the time picker reports back to the
            // dialog and not to the activity.
            setData(entry as EMBCustomBodyParameterEntry, dayMoments) { hourOfDay, minute ->
                TimePickerFragment.openDialog(
                    hourOfDay,
                    minute,
                    null,
                    this as TimePickerDialog.OnTimeSetListener,
                    supportFragmentManager
                )
            }
        }

        dialog.initializeWithTitle(titleRes());
        val saveLabel = getString(R.string.save)
        dialog.showPositiveButtonWithText(saveLabel)
        dialog.setPositiveButtonListener {
            // An invalid form keeps the dialog open, shows a toast and submits nothing.
            if (dialog.validateForm()) {
                saveEntry()
                dialog.dismiss()
            } else {
                Toast.makeText(this, R.string.invalid_data, Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }

    override fun getContext(): Context {
        return this
    }

    override fun controller(): CustomBodyParameterController<EMBTemperatureEntry> {
        // Each call builds a new TemperatureController with the default unit system and input
        // helper.
        return TemperatureController(unitSystem, inputHelper, EMBInputType.EMBInputTypeTemperature)
    }

    override fun titleRes(): Int {
        return R.string.track_temperature
    }

}
