/*
 * Opens each tracking screen from today's overview, enters a value as a user would, and reads it
 * back through today(), which polls the database off the main thread until the read returns
 * non-null. Reads end in takeIf { it > 0 }, so a zero that has not been saved yet counts as null
 * and keeps the poll going until the save lands.
 */
package io.mbody360.tracker.track

import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.PlannedMealWithPlanDayMeal
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.more.ui.models.GoalValue
import io.mbody360.tracker.track.activities.TrackMealActivity
import io.mbody360.tracker.track.activities.TrackMeditationActivity
import io.mbody360.tracker.track.activities.TrackMovementActivity
import io.mbody360.tracker.track.activities.TrackNotesActivity
import io.mbody360.tracker.track.activities.TrackNutritionActivity
import io.mbody360.tracker.track.activities.TrackSupplementsActivity
import io.mbody360.tracker.track.services.TimerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Each tracking screen opened from today's overview records a value that is read back from the
 * database.
 */
@RunWith(RobolectricTestRunner::class)
class TrackDailyTest : TrackDailySupport() {

    @Test
    fun movementMinutesOfAnExercise() {
        val screen = open(TrackMovementActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        var walking: EditText? = null
        // The list is measured and laid out by hand on each poll so its rows get bound; the first
        // EditText is taken as the Walking row, which the read-back checks by name.
        idleUntil { list.measure(0, 0); list.layout(0, 0, 320, 3000); walking = find(list, EditText::class.java).firstOrNull(); walking != null }
        walking!!.requestFocus()
        walking!!.setText("25")
        walking!!.clearFocus()
        assertEquals(25, today { day -> day.getExercises().first { it.condition.name == "Walking" }.entry.minutes.takeIf { it > 0 } })
    }

    @Test
    fun meditationMinutesWithTheCountdownRunning() {
        // Saves a meditation goal of 10 on an io thread before the screen opens; the blocking
        // first() waits for the write.
        Observable.fromCallable {
            val type = EMBGoalType.getWithTag(userModel.db, "meditation")
            userModel.saveGoalParamValues(mapOf(GoalValue(false, 0, type.id, type.name, null, type.inputType, type.tags, false) to 10f))
        }.subscribeOn(Schedulers.io()).toBlocking().first()
        val controller = open(TrackMeditationActivity::class.java)
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        var start: Button? = null
        idleUntil { list.measure(0, 0); list.layout(0, 0, 320, 3000); start = find(list, Button::class.java) { it.id == R.id.timer_start && it.isEnabled }.firstOrNull(); start != null }
        start!!.performClick()
        val timer = shadowOf(screen).nextStartedService
        // A goal of 10 minutes becomes 10 × 60 = 600 seconds in the timer's intent.
        assertEquals(600, timer.getIntExtra(TimerService.EXTRA_SECONDS, 0))
        // Robolectric records started services without running them, so the service is built and
        // started here from the recorded intent.
        val service = Robolectric.buildService(TimerService::class.java, timer).create().startCommand(0, 1)
        val time = { list.measure(0, 0); list.layout(0, 0, 320, 3000); find(list, TextView::class.java) { it.id == R.id.timer_time }.first().text }
        // A time starting with 09: means the countdown has ticked below 10:00 at least once.
        idleUntil { time().startsWith("09:") }
        assertTrue(time().startsWith("09:"))
        // The row's label is the minutes string formatted with 0, since nothing has been logged
        // yet.
        clickRow(screen, screen.getString(R.string.meditation_minutes, 0))
        enter("4")
        controller.destroy() // left before the save returns: no recreated screen stays for later countdowns
        assertEquals(4, today { day -> day.getMeditationEntry().minutes?.takeIf { it > 0 } })
        service.destroy()
    }

    @Test
    fun mealPlannedMealAndOffPlanServings() {
        val nutrition = open(TrackNutritionActivity::class.java).get()
        clickRow(nutrition, "Breakfast")
        // The breakfast row started TrackMealActivity, and it is built here from that recorded
        // intent.
        val meal = Robolectric.buildActivity(TrackMealActivity::class.java, shadowOf(nutrition).nextStartedActivity).setup().get()
        val list = meal.findViewById<RecyclerView>(R.id.list)
        var eaten: CompoundButton? = null
        idleUntil { list.measure(0, 0); list.layout(0, 0, 320, 3000); eaten = find(list, CompoundButton::class.java).firstOrNull(); eaten != null }
        eaten!!.performClick()
        // The meal lookup goes through today() so it also runs off the main thread; the !! holds
        // because today() polls until the result is non-null.
        val breakfast = today { EMBMeal.getByServerId(userModel.db, "meal-breakfast") }!!
        // The planned meal the click chose must be the one whose entry has selected == 1.
        assertEquals("Overnight oats", today { day ->
            day.getOnPlanNutrition(breakfast).filterIsInstance<PlannedMealWithPlanDayMeal>().firstOrNull { it.entry.selected == 1 }?.mealPlan?.name })
        // A save recreates the screen: the meal opens again.
        clickRow(Robolectric.buildActivity(TrackMealActivity::class.java, meal.intent).setup().get(), "Sugar")
        enter("2")
        // The 2 servings of Sugar must be the first off-plan entry tracked for breakfast.
        assertEquals(2, today { day -> day.getOffPlanNutritionToTrack(breakfast).first().servings.takeIf { it > 0 } })
    }

    @Test
    fun nutritionWaterServings() {
        val screen = open(TrackNutritionActivity::class.java).get()
        clickRow(screen, "Water")
        enter("6")
        assertEquals(6, today { day -> day.getServingsOfWater().takeIf { it > 0 } })
    }

    @Test
    fun notesAddANote() {
        val screen = open(TrackNotesActivity::class.java).get()
        clickRow(screen, screen.getString(R.string.add_a_note))
        enter("Slept with the window open")
        assertEquals("Slept with the window open", today { day -> day.getNoteEntries().firstOrNull()?.note })
    }

    @Test
    fun supplementTakenWithBreakfast() {
        val screen = open(TrackSupplementsActivity::class.java).get()
        clickRow(screen, "Omega-3")
        // A set entry id marks a supplement as recorded; the row click alone records it, with no
        // dialog.
        assertEquals("Omega-3", today { day ->
            day.getAllSupplementsPerMeal().flatMap { it.supplements }.firstOrNull { it.entry.id != null }?.supplement?.name })
    }
}
