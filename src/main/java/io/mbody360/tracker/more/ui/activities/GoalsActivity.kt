/*
 * Shows the goals from GoalsPresenter in a RecyclerView of GoalItemHolder rows. Every value edit
 * and favourite toggle from those rows goes back to the presenter, which answers through showItems
 * and goalUpdated. Back does not finish the screen directly: it asks the presenter's
 * checkPendingChanges, and the activity closes only when navigateBack is called, which sets
 * RESULT_OK.
 */
package io.mbody360.tracker.more.ui.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.more.ui.GoalsModule
import io.mbody360.tracker.more.ui.models.GoalValue
import io.mbody360.tracker.more.ui.presenter.GoalsPresenter
import io.mbody360.tracker.more.ui.views.GoalsView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.adapters.GoalItemHolder
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.ui.views.ViewModifier
import javax.inject.Inject
import javax.inject.Named

/**
 * The track's goals: each can be set, changed or made favourite; GoalsPresenter saves and uploads them.
 * Opened for result (request 101) from the tracking screens and from the More tab.
 */
class GoalsActivity : BaseActivity(), GoalsView, GoalItemHolder.InputActionListener {

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    @Inject
    lateinit var presenter: GoalsPresenter

    @Inject
    lateinit var unitSystem: EMBUnitSystem

    @Inject
    lateinit var inputHelper: InputHelper

    /**
     * Rows in display order; the positions the presenter sends index straight into this list.
     */
    private val items = mutableListOf<GoalValue>()
    /**
     * Passed to holders only when they are created in onCreateViewHolder, so existing holders keep
     * the value they were built with.
     */
    private var readOnly = false
    private lateinit var list: RecyclerView

    private val adapter = object : RecyclerView.Adapter<GoalItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GoalItemHolder.newInstance(parent, readOnly, unitSystem, inputHelper, this@GoalsActivity)

        override fun onBindViewHolder(holder: GoalItemHolder, position: Int) =
            holder.bind(items[position], items.count { it.isFavourite })

        override fun getItemCount() = items.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before presenter is used in bindView below.
        MBodyApplication[this].appComponent().plus(GoalsModule()).inject(this)
        title = getString(R.string.more_goals)
        list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@GoalsActivity)
            adapter = this@GoalsActivity.adapter
        }
        setContentView(list)
        presenter.bindView(this)
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        presenter.checkPendingChanges()
    }

    override val viewContext: Context?
        get() = this

    /** GoalsPresenter calls this from its io thread; the list is touched on the main thread only. */
    override fun setReadOnly(readOnly: Boolean) = runOnUiThread {
        this.readOnly = readOnly
        // Setting the adapter again makes the rows be built anew, so their holders pick up the new
        // readOnly value.
        list.adapter = adapter
    }

    override fun showItems(items: List<GoalValue>) {
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun goalUpdated(position: Int, goal: GoalValue) {
        items[position] = goal
        // Every row is rebound, not only the changed one, because each row is bound with the
        // favourite count, which this change may alter.
        adapter.notifyItemRangeChanged(0, items.size)
    }

    override fun displayBackBlockedMessage() {
        Toast.makeText(this, R.string.saving_changes, Toast.LENGTH_SHORT).show()
    }

    override fun navigateBack() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setFavouritesError() {
        Toast.makeText(this, R.string.save_error, Toast.LENGTH_SHORT).show()
    }

    override fun onItemClicked(parameter: InputItem, unit: String, value: Float, position: Int) {
        // A row click and a save both call updateGoal with false as the last argument; the unit
        // and parameter arguments go unused.
        presenter.updateGoal(position, value, false)
    }

    override fun onSaveItem(parameter: InputItem, value: Float?, position: Int) {
        presenter.updateGoal(position, value, false)
    }

    override fun onCheckedChanged(parameter: GoalValue, isChecked: Boolean, position: Int) {
        presenter.updateFavourite(parameter, isChecked, position)
    }

    override fun onCheckError() {
        // A failed favourite check shows the same save-error toast that setFavouritesError shows
        // for the presenter.
        setFavouritesError()
    }
}
