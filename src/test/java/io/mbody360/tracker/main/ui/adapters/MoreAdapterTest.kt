/*
 * Tests MoreAdapter on its own, away from the app's backend. It checks which rows one set of
 * constructor flags produces and what each row's tap reports to its MoreItemClicked listener. The
 * adapter sits in a RecyclerView attached to a FrameLayout, which is laid out so that every
 * position gets a view holder. Each row's item view is then clicked in position order, and the
 * recorded pairs of id and key are compared with the expected list.
 */
package io.mbody360.tracker.main.ui.adapters

import android.app.Application
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The More rows a plan with intermittent fasting gets, each reporting its id (and page key) on a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MBodyApplication, named by the manifest, is not in the build yet
class MoreAdapterTest {

    @Test
    fun fastingPlanListsTheFastingRowAndEachRowReportsItself() {
        // Each tap appends its position id and url, and the title resource is ignored.
        val clicked = mutableListOf<Pair<Int, String>>()
        // Only the fifth flag is true. The expected list has exactly seven rows, with FASTING
        // among them.
        val adapter = MoreAdapter(false, false, false, false, true, object : MoreAdapter.MoreItemClicked {
            override fun onMoreItemClicked(position: Int, url: String, titleRes: Int) {
                clicked += position to url
            }
        })
        // AppTheme is set so that the row layouts' themed attributes resolve when the rows are
        // inflated.
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        FrameLayout(context).addView(list)
        list.measure(0, 0)
        // The 4000 px height leaves room for all rows, so findViewHolderForAdapterPosition finds
        // each one. An unbound row would return null, and the !! would throw.
        list.layout(0, 0, 320, 4000)
        for (row in 0 until adapter.itemCount) {
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.item).performClick()
        }
        // The order follows the taps. Only the terms and privacy rows carry a page key, and the
        // others report an empty string.
        assertEquals(listOf(MoreAdapter.PROFILE to "", MoreAdapter.GOALS to "", MoreAdapter.FASTING to "", MoreAdapter.TOUR to "",
            MoreAdapter.SUPPORT to "", MoreAdapter.TERMS to "tos_url", MoreAdapter.PRIVACY to "privacy_policy_url"), clicked)
    }
}
