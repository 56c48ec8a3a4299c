/*
 * Builds a scrolling screen with a graph container above a vertical list, then lets
 * IntermittentFastingPresenter fill both through showHistory. The container's view id is generated
 * once and kept in the saved state across recreation. As a result, a FastingGraphFragment restored
 * by the fragment manager finds its container again and is not added a second time.
 */
package io.mbody360.tracker.more.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.more.ui.IntermittentFastingModule
import io.mbody360.tracker.more.ui.models.FastingView
import io.mbody360.tracker.more.ui.others.IntermittentFastingDataHolder
import io.mbody360.tracker.more.ui.presenter.IntermittentFastingPresenter
import io.mbody360.tracker.more.ui.views.IntermittentFastingView
import io.mbody360.tracker.track.fragments.graphs.FastingGraphFragment
import io.mbody360.tracker.ui.activities.BaseActivity
import javax.inject.Inject

/** The fasting graph up to today, then each day's fasts against the goal (FastingView rows). */
class IntermittentFastingActivity : BaseActivity(), IntermittentFastingView {

    @Inject
    lateinit var presenter: IntermittentFastingPresenter

    lateinit var fastingList: LinearLayout
    private var graphId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        // On recreation the saved id replaces the freshly generated one, so the container gets the
        // same id the restored graph fragment was attached to.
        graphId = savedInstanceState?.getInt(KEY_GRAPH_ID, graphId) ?: graphId
        super.onCreate(savedInstanceState)
        MBodyApplication[this].appComponent().plus(IntermittentFastingModule()).inject(this)
        title = getString(R.string.track_intermittent_fasting)
        fastingList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(NestedScrollView(this).apply {
            addView(LinearLayout(this@IntermittentFastingActivity).apply {
                orientation = LinearLayout.VERTICAL
                addView(FrameLayout(this@IntermittentFastingActivity).apply { id = graphId })
                addView(fastingList)
            })
        })
        presenter.bindView(this)
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_GRAPH_ID, graphId)
    }

    private companion object {
        const val KEY_GRAPH_ID = "graph_container_id"
    }

    override fun showHistory(days: List<IntermittentFastingDataHolder>, today: Int) {
        // A today value of 0 or less adds no graph. The findFragmentById check keeps an existing
        // or restored graph from being replaced on each call.
        if (today > 0 && supportFragmentManager.findFragmentById(graphId) == null) {
            supportFragmentManager.beginTransaction().replace(graphId, FastingGraphFragment.newInstance(today)).commit()
        }
        // The rows are rebuilt from scratch on every call, so an empty days list leaves the list
        // empty.
        fastingList.removeAllViews()
        days.forEach { day ->
            fastingList.addView(FastingView(this).apply {
                setDate(day.date)
                // A day with no goal value is drawn against a goal of 0.
                setGoal(day.goal.value ?: 0F)
                setProgress(day.calculateProgress())
                setEntries(day.list)
            })
        }
    }
}
