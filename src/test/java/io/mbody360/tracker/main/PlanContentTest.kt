/*
 * Checks the plan content that sign-in downloads, as it appears on the day overview and on the
 * screens reached from the main screen's Plan tab. fromPlanTab drives the real MainActivity: it
 * switches to the Plan tab, finds a row by its string resource and returns the intent the row
 * starts, which open() turns into the next activity. Shop lists, recipe categories and supplement
 * descriptions are HTML loaded into WebViews, and html() reads them back from the shadow's last
 * loadDataWithBaseURL call. The supplement test follows the buy flow through a confirmation dialog
 * to an ACTION_VIEW intent.
 */
package io.mbody360.tracker.main

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.main.ui.fragments.PlanFragment
import io.mbody360.tracker.more.ui.activities.ShopListActivity
import io.mbody360.tracker.more.ui.activities.SupplementActivity
import io.mbody360.tracker.more.ui.activities.SupplementsActivity
import io.mbody360.tracker.recipes.ui.activities.CategoriesActivity
import io.mbody360.tracker.recipes.ui.activities.CategoryActivity
import io.mbody360.tracker.track.TrackScreenSupport
import io.mbody360.tracker.ui.dialogs.CustomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plan content that login downloads from the stand-in, on the day overview and the Plan tab's screens. */
@RunWith(RobolectricTestRunner::class)
class PlanContentTest : TrackScreenSupport() {

    /** Taps the Plan tab's row of text and returns the screen it starts. */
    private fun fromPlanTab(text: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is switched only after the first fragment is attached. The PlanFragment's view
        // appears later still, so both steps wait.
        idleUntil { main.supportFragmentManager.fragments.isNotEmpty() }
        main.tabs.selectedItemId = MainActivity.TAB_PLAN
        var row: TextView? = null
        idleUntil {
            val plan = main.supportFragmentManager.fragments.filterIsInstance<PlanFragment>().firstOrNull()?.view
            // The row's text is matched exactly against the string resource, and the first
            // matching TextView wins.
            row = plan?.let { find(it, TextView::class.java).firstOrNull { it.text == main.getString(text) } }
            row != null
        }
        // The click goes to the TextView's parent, which is the whole row, and the intent that row
        // starts is returned.
        return click(main, row!!.parent as View)
    }

    private fun html(view: WebView): String {
        // The content can load after the screen opens, so the test waits until loadDataWithBaseURL
        // has been called at least once.
        idleUntil { shadowOf(view).lastLoadDataWithBaseURL != null }
        return shadowOf(view).lastLoadDataWithBaseURL.data
    }

    @Test
    fun overviewShowsTheDaysMessage() {
        val message = overview().requireView().findViewById<TextView>(R.id.track_day_message)
        idleUntil { message.text.isNotEmpty() }
        // The message comes from the downloaded plan, so the TextView stays empty until the plan
        // loads.
        assertEquals("Small steps every day.", message.text.toString())
    }

    @Test
    fun planTabOpensTheShopListTheRecipesAndTheSupplements() {
        // The shop list is HTML in a WebView, and one listed item is enough to show that the
        // plan's list arrived.
        assertTrue(html(open(ShopListActivity::class.java, fromPlanTab(R.string.plan_shop_list)).webView).contains("Leeks"))

        val recipes = open(CategoriesActivity::class.java, fromPlanTab(R.string.plan_recipes))
        val list = find(recipes.window.decorView, RecyclerView::class.java).first()
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val screen = recipes.window.decorView
        // Exact 320 by 470 specs force a real layout so the RecyclerView binds its first rows.
        // After that, the first TextView found belongs to the first category.
        screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 320, 470)
        assertEquals("Breakfasts", find(list, TextView::class.java).first().text.toString())
        // Child 0 is the first bound row, the Breakfasts category, and its recipes also arrive as
        // HTML.
        val category = open(CategoryActivity::class.java, click(recipes, list.getChildAt(0)))
        assertTrue(html(category.webView).contains("Overnight oats"))

        val supplements = open(SupplementsActivity::class.java, fromPlanTab(R.string.more_supplements))
        // isShown also needs every ancestor to be visible, so the row is really on screen and not
        // just present in the tree.
        assertTrue(row(supplements, "Omega-3").isShown)
    }

    @Test
    fun supplementDetailsShowTheDescriptionAndBuyOpensTheShop() {
        val supplements = open(SupplementsActivity::class.java, fromPlanTab(R.string.more_supplements))
        val details = open(SupplementActivity::class.java, click(supplements, row(supplements, "Omega-3")))
        assertTrue(html(details.description).contains("Fish oil for the heart."))
        val buy = details.findViewById<View>(R.id.button)
        assertEquals(View.VISIBLE, buy.visibility)
        buy.performClick()
        (latestDialog() as CustomDialog).saveBtn.performClick()
        val shop = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        // The shop opens outside the app through an ACTION_VIEW intent whose address points at the
        // plan's shop page.
        assertTrue(shop.dataString!!.startsWith("https://shop.example.com/reset21"))
    }
}
