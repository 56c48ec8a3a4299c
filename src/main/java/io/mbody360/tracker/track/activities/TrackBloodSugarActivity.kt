/*
 * Blood sugar tracking screen built on TrackCustomBodyParameterActivity. setup injects a presenter
 * and two unit and input helpers named for blood sugar, and entries flow from the presenter into
 * the controller through setEntries. Adding or editing opens a MinMaxDialog that is given both the
 * general and the blood sugar unit systems. A valid submit checks the range, asks the presenter to
 * submit and closes the dialog. The out-of-range notice appears only after the save has recreated
 * the activity, which is why its flag lives in the companion object.
 */
package io.mbody360.tracker.track.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.BloodSugarEntryWithDayMoment
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBDayMoment
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.BloodSugarController
import io.mbody360.tracker.track.adapters.CustomBodyParameterController
import io.mbody360.tracker.track.others.TimePickerFragment
import io.mbody360.tracker.track.presenters.CustomBloodSugarPresenter
import io.mbody360.tracker.track.views.TrackBloodSugarView
import io.mbody360.tracker.ui.dialogs.MinMaxDialog
import io.mbody360.tracker.ui.other.InputHelper

import javax.inject.Inject
import javax.inject.Named

class TrackBloodSugarActivity : TrackCustomBodyParameterActivity<BloodSugarEntryWithDayMoment>(),
		TrackBloodSugarView {

	@Inject
	@Named("BloodSugar")
	lateinit var bloodSugarUnitSystem: EMBUnitSystem
	@Inject
	@Named("BloodSugar")
	lateinit var bloodSugarInputHelper: InputHelper
	@Inject
	lateinit var presenter: CustomBloodSugarPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The flag survives recreate because it is static; it is shown once and cleared so later
		// recreations stay quiet.
		if (shouldShowOutOfRangeDialog) {
			showOutOfRangeDialog()
			shouldShowOutOfRangeDialog = false
		}
	}

	override fun getContext(): Context = this

	override fun titleRes() = R.string.track_blood_sugar

	override fun setup(component: TrackComponent) {
		component.inject(this)
		fillToolbar(getString(R.string.track_blood_sugar), true)
		setPresenter(presenter)
		logScreenEvent("TrackBloodGlucoseScreen")
	}

	override fun presenter() = presenter

	override fun setEntries(entries: List<BloodSugarEntryWithDayMoment>) {
		// Posted to the main thread so the presenter may deliver entries from any thread.
		runOnUiThread {
			controller.setData(entries)
			progress?.visibility = View.GONE
		}
	}

	override fun inputType() = EMBInputType.EMBInputTypeBloodSugar

	override fun newOrEdit(item: BloodSugarEntryWithDayMoment,
	                       dayMoments: List<EMBDayMoment>,
	                       isNew: Boolean) {
		val entry = item.entry
		// The presenter must hold the item before submitChanges runs from the positive button.
		presenter.setEntry(item)
		val dialog = MinMaxDialog(
				this,
				unitSystem,
				inputHelper,
				bloodSugarUnitSystem,
				bloodSugarInputHelper)
		// A tap on the time opens the time picker. Values are read when the form is submitted.
		dialog.setData(entry, dayMoments) { h, m -> TimePickerFragment.openDialog(h, m, null, dialog, supportFragmentManager) }
		dialog.initializeWithTitle(titleRes())
		dialog.showPositiveButtonWithText(getString(R.string.save))
		dialog.setPositiveButtonListener {
			// On invalid input the dialog stays open and only a toast is shown.
			if (dialog.validateForm()) {
				checkOutOfRange(entry)
				saveEntry()
				dialog.dismiss()
			} else {
				Toast.makeText(this, R.string.invalid_data, Toast.LENGTH_SHORT).show()
			}
		}
		dialog.show()
	}

	override fun controller(): CustomBodyParameterController<BloodSugarEntryWithDayMoment> {
		return BloodSugarController(
				bloodSugarUnitSystem,
				bloodSugarInputHelper)
	}

	override fun setTrackEntry(entry: TrackDayWithTrack) {
		presenter.getBloodSugarEntries()
	}

	override fun entriesForDay(trackDay: EMBTrackDay) {
		presenter.getBloodSugarEntries()
	}

	override fun saveEntry() {
		presenter.submitChanges()
	}

	fun checkOutOfRange(entry: EMBBloodSugarEntry) {
		// Expects value to have been set by the validated form. The bounds are strict: 69.9 or 251
		// sets the flag, while 70 and 250 do not.
		if (entry.value!! < 70F || entry.value!! > 250F) {
			shouldShowOutOfRangeDialog = true
		}
	}

	override fun setTrackedGoal(entry: TrackedGoal) {
	}

	companion object {
		private var shouldShowOutOfRangeDialog = false
	}
}
