/*
 * Drives the overview, goals, elimination, nutrition, meditation and supplements screens as a user
 * would, using the helpers of TrackScreenSupport. Screens are reached by clicking real buttons and
 * rows. Results are read back through the database, off the main thread via io, or from the
 * rebuilt screens. Several tests move to yesterday's overview so that data filled in for today by
 * other tests stays apart. idleUntil stops quietly after 10 seconds, so each wait is followed by
 * an assertion that fails if the state never came.
 */
package io.mbody360.tracker.track

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBEliminationDayEntry
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBMeditationDayEntry
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.track.activities.TrackBodyActivity
import io.mbody360.tracker.track.activities.TrackEliminationActivity
import io.mbody360.tracker.track.activities.TrackMealActivity
import io.mbody360.tracker.track.activities.TrackMeditationActivity
import io.mbody360.tracker.track.activities.TrackNutritionActivity
import io.mbody360.tracker.track.activities.TrackSupplementsActivity
import io.mbody360.tracker.track.fragments.TrackDayFragment
import io.mbody360.tracker.track.others.CheckableImageView
import io.mbody360.tracker.track.services.TimerService
import io.mbody360.tracker.track.views.TrackDayView
import io.mbody360.tracker.ui.dialogs.SupplementsDialog
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tracking screens used as a new user would, from today's overview, with two or more items each. */
@RunWith(RobolectricTestRunner::class)
class TrackScreensInUseTest : TrackScreenSupport() {

    @Test
    fun overviewOfADayWithoutAFastSetsUpItsTimer() {
        val presenter = yesterday(overview()).presenter
        val calls = mutableListOf<String>()
        // A dynamic proxy stands in as the presenter's view: each call records the method's name
        // and returns null, so the test sees which view callbacks the presenter made.
        presenter.bindView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackDayView::class.java)) { _, method, _ -> calls += method.name; null } as TrackDayView)
        presenter.getIntermittentFastingGoal()
        idleUntil { "syncFinished" in calls }
        // The recorded calls form the failure message, so a failure shows what the presenter did
        // call.
        assertTrue(calls.toString(), calls.containsAll(listOf("shouldShowTimer", "syncFinished")))
    }

    @Test
    fun todayMarkerSetGoalButtonAndTheFavouritesLimit() {
        val day = overview().requireView()
        val marker = day.findViewById<TextView>(R.id.track_day_today)
        idleUntil { marker.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, marker.visibility)
        assertEquals(app.getString(R.string.track_day_today), marker.text)
        assertFalse(marker.hasOnClickListeners())
        val goals = goalsFrom(day)
        assertEquals("Set goal", day.findViewById<Button>(R.id.set_goal_btn).text)
        val list = find(goals.window.decorView, RecyclerView::class.java).first()
        // Measures and lays out the goals list on each call so that the view holder at position i
        // exists before its star is read.
        val star = { i: Int -> list.measure(0, 0); list.layout(0, 0, 480, 4000)
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<CheckableImageView>(R.id.checkbox) }
        // The bitmap that the star's current drawable shows, used to tell a checked star from an
        // unchecked one by identity.
        val image = { i: Int -> (star(i).drawable.current as BitmapDrawable).bitmap }
        idleUntil { list.adapter!!.itemCount > 3 }
        // Taken before any star is clicked, as the unchecked picture.
        val off = image(0)
        (0..2).forEach { i -> star(i).performClick(); idleUntil { goals.presenter.goals[i].isFavourite } }
        assertNotSame(off, image(0))
        // With three goals already favourites, a fourth star is clicked to test the limit.
        star(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The fourth star stays unchecked, and the database below still holds exactly three
        // favourites.
        assertFalse(star(3).isChecked)
        assertEquals(3, io { EMBGoalType.getAllFavourite(db).size })
        (0..2).forEach { i -> star(i).performClick(); idleUntil { !goals.presenter.goals[i].isFavourite } } // as they were, for other tests
    }

    @Test
    fun zeroEliminationTimesAreSaved() {
        val body = openFromOverview(TrackBodyActivity::class.java)
        val screen = open(TrackEliminationActivity::class.java, click(body, row(body, "Elimination")))
        typeInto(row(screen, "Times Per Day"), "0")
        // The polled value must be exactly 0, so a zero typed into the field is stored rather than
        // dropped.
        idleUntil { io { EMBEliminationDayEntry.entryFor(db, track, today).times } == 0 }
        assertEquals(0, io { EMBEliminationDayEntry.entryFor(db, track, today).times })
    }

    @Test
    fun nutritionRowListsWhatWasEatenAndPlannedMealsHaveNames() {
        val nutrition = openFrom(yesterday(overview()), TrackNutritionActivity::class.java)
        val meal = open(TrackMealActivity::class.java, click(nutrition, row(nutrition, "Breakfast")))
        // The planned meal on yesterday's breakfast shows its name, "Overnight oats", once the
        // list has loaded.
        shown(meal, "Overnight oats")
        tap(shown(meal, "Sugar"))
        enterAndSave(latestDialog(), "3")
        // Reopens the nutrition screen with its own intent on every call, so the Breakfast row's
        // first text reflects what was saved since.
        val summary = { find(shown(open(TrackNutritionActivity::class.java, nutrition.intent), "Breakfast"), TextView::class.java).first().text.toString() }
        idleUntil { summary() == "Breakfast: 3 Sugar" }
        assertEquals("Breakfast: 3 Sugar", summary())
    }

    @Test
    fun fullMeditationCountdownAddsOneMinute() {
        val overview = overview()
        // Sets the meditation goal to 4 minutes on the goals screen.
        typeInto(row(goalsFrom(overview.requireView()), "Meditation"), "4")
        // Waits until the goal has been stored for the track, so the meditation screen below sees
        // it.
        idleUntil { io { db.embGoalTrackEntryDao().getByTrackIdAndGoalTypeId(track.id, EMBGoalType.getWithTag(db, "meditation").id) } != null }
        val first = openFrom(yesterday(overview), TrackMeditationActivity::class.java)
        shown(first, "Meditation")
        tap(shown(first, "Minutes meditated"))
        // Three of the four goal minutes are logged for yesterday, which leaves 1 minute (01:00)
        // for the countdown.
        enterAndSave(latestDialog(), "3")
        // The save recreates the screen: it counts down the minute left to the goal.
        val screen = recreated(first)
        // The start button inside the row that shows the 01:00 countdown.
        tap(shown(screen, "01:00").findViewById(R.id.timer_start))
        // Builds the timer service from the intent the screen started and delivers its start
        // command, so it runs in the test.
        val timer = Robolectric.buildService(TimerService::class.java, shadowOf(screen).nextStartedService).create().startCommand(0, 1)
        // On to the last second (a resume may carry the seconds left): the count reaches 0 and finishes.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(TimerService.RESUME).putExtra(TimerService.EXTRA_SECONDS, 1))
        shadowOf(Looper.getMainLooper()).idle()
        val minutes = { io { EMBMeditationDayEntry.entryFor(db, track, today - 1).minutes } }
        // Three minutes were saved before; the finished countdown should take yesterday's entry
        // above 3.
        idleUntil { minutes() > 3 }
        // The extra wait lets any further save land before the exact check, so only one minute may
        // have been added.
        Thread.sleep(300)
        assertEquals(4, minutes())
        shown(recreated(screen), "Meditation") // laid out, as the countdowns of later tests reach it too
        // Destroys the service built by this test.
        timer.destroy()
    }

    @Test
    fun supplementDetailsListTheSupplement() {
        val screen = openFromOverview(TrackSupplementsActivity::class.java)
        // A long press on the supplement row opens its details dialog.
        row(screen, "Omega-3").performLongClick()
        val dialog = latestDialog() as SupplementsDialog
        val root = dialog.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // The dialog is given a fixed screen size and laid out before its texts are read.
        root.layout(0, 0, 1080, 1920)
        val texts = find(root, TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), "Omega-3" in texts && "capsules" in texts)
    }

    /** The row that shows text, once the screen's list holds it. */
    private fun shown(screen: Activity, text: String): View {
        var found: View? = null
        // row waits up to 10 seconds and then throws when no row matches; runCatching turns that
        // into null so this outer wait keeps polling.
        idleUntil { found = runCatching { row(screen, text) }.getOrNull(); found != null }
        return found!!
    }

    /** The goals screen that the overview's goals pager opens while no goal is a favourite. */
    private fun goalsFrom(day: View): GoalsActivity {
        var setGoal: Button? = null
        // isShown needs the button and all its parents to be visible, so the wait ends only once
        // the pager really shows it.
        idleUntil { setGoal = day.findViewById(R.id.set_goal_btn); setGoal?.isShown == true }
        return open(GoalsActivity::class.java, click(day.context as Activity, setGoal!!))
    }

    /** The screen that a save recreated. */
    private fun recreated(old: Activity): Activity {
        var new: Activity? = null
        // The rebuilt screen is a resumed activity of the same class that is not the old instance.
        idleUntil { new = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull { it.javaClass == old.javaClass && it !== old }; new != null }
        return new!!
    }

    /** Yesterday's overview, from today's previous-day button (the days other tests fill stay as they are). */
    private fun yesterday(overview: TrackDayFragment): TrackDayFragment {
        // The fragment manager is taken from today's overview, and yesterday's fragment is looked
        // up in it after the click.
        val fragments = overview.parentFragmentManager
        overview.requireView().findViewById<View>(R.id.track_day_previous).performClick()
        var day: TrackDayFragment? = null
        idleUntil {
            // Yesterday is the fragment whose dayNumber argument is today - 1, that is 2. It
            // counts as ready once its tracking buttons exist.
            day = fragments.fragments.filterIsInstance<TrackDayFragment>().firstOrNull { it.requireArguments().getInt("dayNumber") == today - 1 }
            (day?.view?.findViewById<ViewGroup>(R.id.track_day_buttons)?.childCount ?: 0) > 0
        }
        return day!!
    }

    /**
     * Opens the screen through the day's button tagged with the screen class's simple name, as
     * openFromOverview does but for any day fragment.
     */
    private fun <T : Activity> openFrom(day: TrackDayFragment, screen: Class<T>): T =
        open(screen, click(day.requireActivity(), day.requireView().findViewWithTag(screen.simpleName)))
}
