/*
 * Shows the day's heart-rate variability entries on the shared custom body parameter screen, with
 * input in milliseconds. setup injects the fields, gives the presenter to the base class and logs
 * the screen. When the base class reports a track entry or a day, the code asks the presenter for
 * the entries, and the presenter returns them through setEntries into the controller. Tapping an
 * item registers it with the presenter and opens a MinMaxDialog that gets both the plain and the
 * BloodSugar unit system and input helper. A valid form is saved with submitChanges.
 */
package io.mbody360.tracker.track.activities

import android.view.View
import android.widget.Toast

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBDayMoment
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.CustomBodyParameterController
import io.mbody360.tracker.track.adapters.HeartRateVariabilityController
import io.mbody360.tracker.track.others.TimePickerFragment
import io.mbody360.tracker.track.presenters.CustomBodyParameterPresenter
import io.mbody360.tracker.track.presenters.CustomHeartRateVariabilityPresenter
import io.mbody360.tracker.track.views.TrackHeartRateVariabilityView
import io.mbody360.tracker.ui.dialogs.MinMaxDialog
import io.mbody360.tracker.ui.other.InputHelper

import javax.inject.Inject
import javax.inject.Named

/**
 * Heart-rate variability readings of the day, in milliseconds.
 */
class TrackHeartRateVariabilityActivity : TrackCustomBodyParameterActivity<EMBHeartRateVariabilityEntry>(),
    TrackHeartRateVariabilityView {

    /**
     * Set by component.inject in setup, and every data request on this screen goes through it.
     */
    @Inject
    lateinit var presenter: CustomHeartRateVariabilityPresenter
    /**
     * A second unit system bound under the BloodSugar name. Only MinMaxDialog uses it, next to the
     * base class's unitSystem.
     */
    @Inject
    @field:Named("BloodSugar")
    lateinit var bloodSugarUnitSystem: EMBUnitSystem
    @Inject
    @field:Named("BloodSugar")
    lateinit var bloodSugarInputHelper: InputHelper

    /**
     * inject must run first, because setPresenter reads the lateinit presenter, and reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    override fun setup(component: TrackComponent) {
        component.inject(this)
        setPresenter(presenter)
        logScreenEvent("TrackHeartRateVariabilityScreen")
    }

    override fun titleRes() = R.string.track_hrv

    override fun presenter(): CustomBodyParameterPresenter<EMBHeartRateVariabilityEntry> = presenter

    override fun inputType() = EMBInputType.EMBInputTypeMilliseconds

    /**
     * Built from the base class's unitSystem and inputHelper, not from the BloodSugar pair.
     */
    override fun controller(): CustomBodyParameterController<EMBHeartRateVariabilityEntry> =
        HeartRateVariabilityController(unitSystem, inputHelper)

    /**
     * The argument is not read, and the full list is simply reloaded.
     */
    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getHeartRateVariabilityEntries()
    }

    /**
     * Same reload as setTrackEntry, and the day passed in is not used.
     */
    override fun entriesForDay(trackDay: EMBTrackDay) {
        presenter.getHeartRateVariabilityEntries()
    }

    /**
     * Replaces the controller's data wholesale. The progress view may be absent, hence the safe
     * call.
     */
    override fun setEntries(entries: List<EMBHeartRateVariabilityEntry>) {
        controller.setData(entries)
        progress?.visibility = View.GONE
    }

    override fun saveEntry() {
        presenter.submitChanges()
    }

    /**
     * submitChanges takes no item, so the presenter has to hold the edited entry before the dialog
     * can save it.
     */
    override fun newOrEdit(item: EMBHeartRateVariabilityEntry, dayMoments: List<EMBDayMoment>, isNew: Boolean) {
        presenter.setEntry(item)
        val dialog = MinMaxDialog(this, unitSystem, inputHelper, bloodSugarUnitSystem, bloodSugarInputHelper)
        // The dialog itself is the time picker's listener, so a chosen hour and minute go straight
        // back into it.
        dialog.setData(item, dayMoments) { h, m -> TimePickerFragment.openDialog(h, m, null, dialog, supportFragmentManager) }
        dialog.initializeWithTitle(titleRes())
        dialog.showPositiveButtonWithText(getString(R.string.save))
        // dismiss is called only on the valid branch. An invalid form leaves the dialog up and
        // shows a short toast.
        dialog.setPositiveButtonListener {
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
