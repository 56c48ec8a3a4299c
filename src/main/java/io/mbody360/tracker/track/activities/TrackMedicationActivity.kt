/*
 * Lists the day's medication entries and edits one of them at a time in a dialog. setup injects
 * and gives MedicationPresenter to the base class, and setTrackEntry asks it for entries, which
 * setEntries passes to a lazily built MedicationController. A tap calls openEntry, which binds a
 * separate MedicationEntryPresenter to entryView and loads the entry; its setMedicationEntry
 * callback builds the AddProductDialog. Choosing a product launches MedicationSelectionActivity
 * for a result, and the returned id goes to the entry presenter and then, through setMedication,
 * into the dialog. Saving hands the dialog's entry to the main presenter, and dismissing unbinds
 * entryView.
 */
package io.mbody360.tracker.track.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.TrackModel
import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild
import io.mbody360.tracker.db.entity.relations.PurchasedMedication
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.main.others.MedicationHelper
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.MedicationController
import io.mbody360.tracker.track.others.TimePickerFragment
import io.mbody360.tracker.track.presenters.MedicationEntryPresenter
import io.mbody360.tracker.track.presenters.MedicationPresenter
import io.mbody360.tracker.track.views.MedicationEntryView
import io.mbody360.tracker.track.views.TrackMedicationView
import io.mbody360.tracker.ui.dialogs.AddProductDialog

import javax.inject.Inject

/**
 * Medication schedule of the day, grouped by time of day. A tap opens the entry (time, product,
 * quantity, onset, duration, note) in AddProductDialog; saving stores it for the day.
 */
class TrackMedicationActivity : TrackBaseActivity(), TrackMedicationView {

    @Inject
    lateinit var presenter: MedicationPresenter

    /**
     * The row-click lambda reads this at click time, so a later setReadOnly applies to the next
     * tap.
     */
    private var isReadOnly = false
    /**
     * Keeps the most recent dialog so that a product chosen later can be put into it.
     */
    private var entryDialog: AddProductDialog? = null

    /**
     * Lazy, so the injected inputHelper and unitSystem are read at first use and not at
     * construction, when they are still unset. A detail tap always opens read-only.
     */
    private val controller by lazy {
        MedicationController(inputHelper, unitSystem).also {
            it.itemClicked = { id -> openEntry(id, isReadOnly) }
            it.itemDetailClicked = { id -> openEntry(id, true) }
        }
    }

    /**
     * Loads one entry for the dialog; it is built unscoped, as the module builds it.
     */
    private val entryPresenter by lazy {
        // dayNumber is read once, on first access, so this presenter keeps the day known at that
        // moment.
        MedicationEntryPresenter(dayNumber, TrackModel(MBodyApplication[this].appComponent().userModel()))
    }

    /**
     * Callbacks from the entry presenter. Only the loaded entry, the chosen product, deletion and
     * errors are acted on.
     */
    private val entryView = object : MedicationEntryView {
        override fun getContext(): Context = this@TrackMedicationActivity
        override fun setMedicationEntry(entry: MedicationEntryWithChild) = showEntry(entry)
        override fun emptyMedication() {}
        // If no dialog has been shown yet, the product is ignored.
        override fun setMedication(medication: PurchasedMedication) { entryDialog?.purchasedMedication = medication }
        override fun setTrackEntry(trackDay: EMBTrackDay) {}
        override fun setTrackDay(dayNumber: Int, duration: Int) {}
        override fun setReadOnly(isReadOnly: Boolean) {}
        override fun notifyChange() {}
        // A deletion reloads the whole day's list through the main presenter.
        override fun entryDeleted() = presenter.getMedicationEntries()
        override fun onError() {
            Toast.makeText(this@TrackMedicationActivity, R.string.save_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Set by openEntry before loading and read later in showEntry, after the entry presenter has
     * answered.
     */
    private var editingReadOnly = false

    override fun setup(component: TrackComponent) {
        component.inject(this)
        fillToolbar(getString(R.string.track_medication), true)
        setPresenter(presenter)
        logScreenEvent("TrackMedicationScreen")
    }

    override fun getAdapter() = controller.adapter

    override fun getContext(): Context = this

    /**
     * The argument is unused, and the day's entries are fetched again.
     */
    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getMedicationEntries()
    }

    override fun setEntries(entries: List<MedicationEntryWithChild>) {
        controller.setData(entries)
        progress?.visibility = View.GONE
    }

    override fun setReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
    }

    /**
     * super runs first, and then the controller gets the same day number and duration.
     */
    override fun setTrackDay(dayNumber: Int, duration: Int) {
        super.setTrackDay(dayNumber, duration)
        controller.dayNumber = dayNumber
        controller.duration = duration
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
    }

    /**
     * bindView runs on every open. The matching unbindView runs only when the dialog is dismissed.
     */
    private fun openEntry(id: Long, readOnly: Boolean) {
        editingReadOnly = readOnly
        entryPresenter.bindView(entryView)
        entryPresenter.init(id)
    }

    private fun showEntry(entry: MedicationEntryWithChild) {
        // editingReadOnly decides whether this dialog allows edits.
        val dialog = AddProductDialog(this, R.style.CustomDialog_Normal, editingReadOnly, unitSystem, inputHelper, true)
        dialog.setData(entry, MedicationHelper(this, unitSystem, inputHelper), { hours, minutes ->
            TimePickerFragment.openDialog(hours, minutes, null, { _, h, m -> dialog.setHour(h, m) }, supportFragmentManager)
        }, {
            // Passes the day number to the selection screen, and its answer comes back in
            // onActivityResult under SELECT_PRODUCT.
            startActivityForResult(Intent(this, MedicationSelectionActivity::class.java)
                .putExtra(EXTRA_DAY_NUMBER, dayNumber), SELECT_PRODUCT)
        })
        dialog.initializeWithTitle(getString(R.string.track_medication))
        dialog.showPositiveButtonWithText(getString(R.string.save))
        dialog.setPositiveButtonListener {
            // An entry with a null value is not saved, but the dialog closes either way.
            dialog.getMedicationEntry().entry?.let { presenter.saveEntry(it) }
            dialog.dismiss()
        }
        // Pairs with the bindView in openEntry.
        dialog.setOnDismissListener { entryPresenter.unbindView(entryView) }
        entryDialog = dialog
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SELECT_PRODUCT) {
            // A missing intent and a missing extra both become -1. With RESULT_OK, id 0 passes the
            // check and -1 does not.
            val productId = data?.getLongExtra(MedicationSelectionActivity.EXTRA_PRODUCT_ID, -1L) ?: -1L
            if (resultCode == Activity.RESULT_OK && productId >= 0) {
                entryPresenter.getMedication(productId)
            }
        } else {
            // Other request codes go to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Request code that routes the product picker's result.
         */
        private const val SELECT_PRODUCT = 103
    }
}
