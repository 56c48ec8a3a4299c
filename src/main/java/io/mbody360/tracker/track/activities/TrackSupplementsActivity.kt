/*
 * Lists the supplements of one track day grouped by meal and sends taken or not-taken toggles to
 * TrackSupplementsPresenter. A new track entry triggers getSupplements, and setSupplements
 * rebuilds the rows from the result. Taps are blocked while read-only or while a save is running.
 * Long presses, which open the supplement details dialog, work in either state.
 */
package io.mbody360.tracker.track.activities

import android.content.Context
import android.view.View

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.main.others.SupplementDataClass
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.TextRowsAdapter
import io.mbody360.tracker.track.presenters.TrackSupplementsPresenter
import io.mbody360.tracker.track.views.TrackSupplementsView
import io.mbody360.tracker.ui.dialogs.SupplementsDialog

import javax.inject.Inject

/**
 * Supplements of the day by meal: a tap marks one taken or not, a long press shows its details.
 */
class TrackSupplementsActivity : TrackBaseActivity(), TrackSupplementsView {

    @Inject
    lateinit var presenter: TrackSupplementsPresenter

    private val adapter = TextRowsAdapter()
    /**
     * Read by each row's click when it fires, so setReadOnly also affects rows already shown.
     */
    private var isReadOnly = false

    override fun setup(component: TrackComponent) {
        component.inject(this)
        fillToolbar(getString(R.string.track_supplements), true)
        setPresenter(presenter)
        logScreenEvent("TrackSupplementsScreen")
    }

    override fun getAdapter() = adapter

    override fun getContext(): Context = this

    /**
     * The entry is not read; it only triggers a reload answered by setSupplements.
     */
    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getSupplements()
    }

    /**
     * For each meal, one header row with the meal name, then one row per supplement, whose flag is
     * true when its entry has an id. For example, two meals with three and one supplements give
     * six rows. A long press does nothing when the supplement is null, and a missing name shows as
     * an empty string.
     */
    override fun setSupplements(supplements: List<SupplementDataClass>) {
        adapter.rows = supplements.flatMap { meal ->
            listOf(TextRowsAdapter.Row(meal.meal.name.orEmpty())) + meal.supplements.map { item ->
                TextRowsAdapter.Row(item.supplement?.name.orEmpty(), item.entry.id != null,
                    onLongClick = { item.supplement?.let { s -> SupplementsDialog(this).apply { setData(s); initializeWithTitle(s.name) }.show() } },
                    onClick = { if (!isReadOnly && !isSaving) presenter.toggleSupplement(item.entry) })
            }
        }
        progress?.visibility = View.GONE
    }

    override fun setReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
    }
}
