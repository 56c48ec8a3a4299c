/*
 * Opens the More tab of the real MainActivity, taps the medication row to reach the products
 * screen, and then taps a recommended product to reach its details. rowOf finds a list row by an
 * exact text match and lays the list out again on every try, because rows only exist once they are
 * bound. The details check compares every TextView except the title, in view-tree order, with the
 * expected values taken from the plan download.
 */
package io.mbody360.tracker.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity
import io.mbody360.tracker.main.ui.activities.RecommendedProductDetailsActivity
import io.mbody360.tracker.track.TrackScreenSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The plan's recommended products on the products screen (More tab), from the plan download. */
@RunWith(RobolectricTestRunner::class)
class RecommendedProductsTest : TrackScreenSupport() {

    /** The row of list that shows text, once the list has it. */
    private fun rowOf(list: RecyclerView, text: String): View {
        var row: View? = null
        idleUntil {
            // Layout is repeated on each try because rows are bound only during layout, and the
            // adapter may fill after the first pass.
            list.measure(0, 0); list.layout(0, 0, 480, 4000)
            // Only attached children are searched, so the tall 4000 px layout is what keeps every
            // row reachable.
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { child -> find(child, TextView::class.java).any { it.text.toString() == text } }
            row != null
        }
        return row!!
    }

    @Test
    fun recommendedProductRowOpensItsDetails() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.isNotEmpty() }
        main.tabs.selectedItemId = MainActivity.TAB_MORE
        var more: RecyclerView? = null
        // The More list is created after the tab switch, so the first RecyclerView under the
        // content view is looked up until it exists.
        idleUntil { more = main.findViewById<View>(android.R.id.content)?.let { find(it, RecyclerView::class.java).firstOrNull() }; more != null }
        val products = open(MedicationProductsActivity::class.java, click(main, rowOf(more!!, main.getString(R.string.more_medication))))
        // single() requires exactly one RecyclerView inside products_recommended, so the
        // recommended list can't be confused with another.
        val recommended = find(products.findViewById(R.id.products_recommended), RecyclerView::class.java).single()
        val details = open(RecommendedProductDetailsActivity::class.java, click(products, rowOf(recommended, "CBD oil")))
        // The title is awaited before the fields are read.
        idleUntil { details.title?.toString() == "CBD oil" }
        assertEquals("CBD oil", details.title.toString())
        // Apart from the title, the TextViews in view-tree order must be exactly these four
        // values, with nothing extra.
        assertEquals(listOf("CBD 10%", "Under the tongue, hold for a minute", "Drops", "Morning, Evening"),
            find(details.window.decorView, TextView::class.java).map { it.text.toString() }.filter { it != "CBD oil" })
    }
}
