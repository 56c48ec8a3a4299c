/*
 * Follows a water goal from setting it to seeing it on the overview. The goal is set on the Goals
 * screen, reached from the More tab of the real MainActivity, and is saved as a favourite in the
 * database. Water is then logged on the nutrition screen, and the percentage shown on the day
 * overview's goal pager is read back. The test finally recreates MainActivity and checks that the
 * restored goal pages get views again. Database reads go through io() because they must run off
 * the main thread.
 */
package io.mbody360.tracker.more

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.mbody360.tracker.R
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.main.ui.fragments.MoreFragment
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.track.TrackScreenSupport
import io.mbody360.tracker.track.activities.TrackNutritionActivity
import io.mbody360.tracker.track.fragments.SingleGoalFragment
import io.mbody360.tracker.track.fragments.TrackDayFragment
import io.mbody360.tracker.track.others.CheckableImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A water goal set on the Goals screen (More tab) against the water drunk today, on the day overview. */
@RunWith(RobolectricTestRunner::class)
class WaterGoalTest : TrackScreenSupport() {

    @Test
    fun waterGoalShowsThePartDrunk() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.isNotEmpty() }
        main.tabs.selectedItemId = MainActivity.TAB_MORE
        // Idling commits the fragment transaction, so MoreFragment is in the manager by the next
        // line.
        shadowOf(Looper.getMainLooper()).idle()
        // The MoreFragment's root view is the list itself.
        val more = main.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().first().requireView() as RecyclerView
        idleUntil { (more.adapter?.itemCount ?: 0) > 0 }
        // The list is laid out 320 by 2000 so that it binds the rows about to be searched.
        more.measure(0, 0); more.layout(0, 0, 320, 2000)
        val goalsRow = (0 until more.childCount).map { more.getChildAt(it) }
            .first { row -> find(row, TextView::class.java).any { it.text == main.getString(R.string.more_goals) } }
        val goals = open(GoalsActivity::class.java, click(main, goalsRow))
        typeInto(row(goals, "Water"), "64") // fl oz: the user's units are imperial
        tap(find(row(goals, "Water"), CheckableImageView::class.java).single())
        // The favourite is written asynchronously, so the test polls the DAO through io() until it
        // returns something.
        idleUntil { io { db.embGoalTypeDao().getAllFavourite() }.isNotEmpty() }

        val nutrition = openFromOverview(TrackNutritionActivity::class.java)
        tap(row(nutrition, "Water"))
        enterAndSave(latestDialog(), "6") // 6 x 250 ml

        val pager = overview().requireView().findViewById<ViewPager>(R.id.track_day_goals)
        var shown: List<String> = emptyList()
        idleUntil {
            // The page is set on each try because the pager's pages may load after the first
            // attempt.
            pager.currentItem = 1
            shown = find(pager, TextView::class.java).filter { it.id == R.id.goal_pct }.map { it.text.toString() }
            shown.isNotEmpty()
        }
        // 1500 / 1893 ≈ 0.792, which is shown as 79%.
        assertEquals(listOf("79%"), shown) // 1500 ml of 64 fl oz (1893 ml)

        // Recreated, as after a rotation, the screen restores the goal's page.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // This is a lambda so that each call reads the current activity's fragments, which
        // recreate() replaces.
        val pages = { screen.get().supportFragmentManager.fragments.filterIsInstance<TrackDayFragment>()
            .flatMap { it.childFragmentManager.fragments.filterIsInstance<SingleGoalFragment>() } }
        idleUntil { pages().isNotEmpty() }
        screen.recreate()
        // After recreate the restored SingleGoalFragments must build their views again, and at
        // least one must have a view.
        idleUntil { pages().any { it.view != null } }
        assertTrue(pages().any { it.view != null })
    }
}
