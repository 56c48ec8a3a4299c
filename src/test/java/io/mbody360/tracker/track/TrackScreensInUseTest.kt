package io.mbody360.tracker.track

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBEliminationDayEntry
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBMeditationDayEntry
import io.mbody360.tracker.db.model.EMBPlannedMealDayEntry
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.track.activities.TrackBodyActivity
import io.mbody360.tracker.track.activities.TrackEliminationActivity
import io.mbody360.tracker.track.activities.TrackMealActivity
import io.mbody360.tracker.track.activities.TrackMeditationActivity
import io.mbody360.tracker.track.activities.TrackNutritionActivity
import io.mbody360.tracker.track.activities.TrackSupplementsActivity
import io.mbody360.tracker.track.others.CheckableImageView
import io.mbody360.tracker.track.services.IntermittentFastingTimerService
import io.mbody360.tracker.track.services.TimerService
import io.mbody360.tracker.ui.dialogs.SupplementsDialog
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
    fun overviewOfADayWithoutAFastTakesUpTheRunningTimer() {
        val day = overview()
        tap(day.requireView().findViewById(R.id.track_day_fasting))
        Robolectric.buildService(IntermittentFastingTimerService::class.java, shadowOf(day.requireActivity()).nextStartedService)
            .create().startCommand(0, 1).destroy()
        // The app starts again while the fast runs: the service's state is new, the fast is in the preferences.
        IntermittentFastingTimerService.isTimerStarted = false
        overview()
        idleUntil { IntermittentFastingTimerService.isTimerStarted }
        assertTrue(IntermittentFastingTimerService.isTimerStarted)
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
        val star = { i: Int -> list.measure(0, 0); list.layout(0, 0, 480, 4000)
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<CheckableImageView>(R.id.checkbox) }
        val image = { i: Int -> (star(i).drawable.current as BitmapDrawable).bitmap }
        idleUntil { list.adapter!!.itemCount > 3 }
        val off = image(0)
        (0..2).forEach { i -> star(i).performClick(); idleUntil { goals.presenter.goals[i].isFavourite } }
        assertNotSame(off, image(0))
        star(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(star(3).isChecked)
        assertEquals(3, io { EMBGoalType.getAllFavourite(db).size })
    }

    @Test
    fun zeroEliminationTimesAreSaved() {
        val body = openFromOverview(TrackBodyActivity::class.java)
        val screen = open(TrackEliminationActivity::class.java, click(body, row(body, "Elimination")))
        typeInto(row(screen, "Times Per Day"), "0")
        idleUntil { io { EMBEliminationDayEntry.entryFor(db, track, today).times } == 0 }
        assertEquals(0, io { EMBEliminationDayEntry.entryFor(db, track, today).times })
    }

    @Test
    fun nutritionRowListsWhatWasEatenAndPlannedMealsHaveNames() {
        val nutrition = openFromOverview(TrackNutritionActivity::class.java)
        val mealIntent = click(nutrition, row(nutrition, "Breakfast"))
        val oats = shown(open(TrackMealActivity::class.java, mealIntent), "Overnight oats")
        find(oats, CompoundButton::class.java).first().performClick()
        idleUntil { io { EMBPlannedMealDayEntry.summaryForMeal(db, EMBMeal.getByServerId(db, "meal-breakfast"), track, today) }.isNotEmpty() }
        val meal = open(TrackMealActivity::class.java, mealIntent)
        tap(shown(meal, "Sugar"))
        enterAndSave(latestDialog(), "2")
        val summary = { find(shown(open(TrackNutritionActivity::class.java, nutrition.intent), "Breakfast"), TextView::class.java).first().text.toString() }
        idleUntil { summary() == "Breakfast: 2 Sugar, Overnight oats" }
        assertEquals("Breakfast: 2 Sugar, Overnight oats", summary())
    }

    @Test
    fun fullMeditationCountdownAddsOneMinute() {
        val day = overview()
        typeInto(row(goalsFrom(day.requireView()), "Meditation"), "1")
        idleUntil { io { db.embGoalTrackEntryDao().getByTrackIdAndGoalTypeId(track.id, EMBGoalType.getWithTag(db, "meditation").id) } != null }
        val button = day.requireView().findViewWithTag<View>(TrackMeditationActivity::class.java.simpleName)
        val controller = Robolectric.buildActivity(TrackMeditationActivity::class.java, click(day.requireActivity(), button)).setup()
        val screen = controller.get()
        tap(shown(screen, "01:00").findViewById(R.id.timer_start))
        val timer = Robolectric.buildService(TimerService::class.java, shadowOf(screen).nextStartedService).create().startCommand(0, 1)
        // On to the last second (a resume may carry the seconds left): the count reaches 0 and finishes.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(TimerService.RESUME).putExtra(TimerService.EXTRA_SECONDS, 1))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2000)
        shadowOf(Looper.getMainLooper()).idle()
        controller.destroy() // left at once: the saves end without recreating the screen
        timer.destroy()
        val minutes = { io { EMBMeditationDayEntry.entryFor(db, track, today).minutes ?: 0 } }
        idleUntil { minutes() > 0 }
        Thread.sleep(300)
        assertEquals(1, minutes())
    }

    @Test
    fun supplementDetailsListTheSupplement() {
        val screen = openFromOverview(TrackSupplementsActivity::class.java)
        row(screen, "Omega-3").performLongClick()
        val dialog = latestDialog() as SupplementsDialog
        val root = dialog.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = find(root, TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), "Omega-3" in texts && "capsules" in texts)
    }

    /** The row that shows text, once the screen's list holds it. */
    private fun shown(screen: Activity, text: String): View {
        var found: View? = null
        idleUntil { found = runCatching { row(screen, text) }.getOrNull(); found != null }
        return found!!
    }

    /** The goals screen that the overview's goals pager opens while no goal is a favourite. */
    private fun goalsFrom(day: View): GoalsActivity {
        var setGoal: Button? = null
        idleUntil { setGoal = day.findViewById(R.id.set_goal_btn); setGoal?.isShown == true }
        return open(GoalsActivity::class.java, click(day.context as Activity, setGoal!!))
    }
}
