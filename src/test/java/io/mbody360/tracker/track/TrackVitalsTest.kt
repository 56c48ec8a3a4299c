/*
 * Tests the body screen and the screens that its rows open, each entering a value for today (day
 * 3) and checking what the database stored. body and fromBody reach the screens through real
 * clicks from the overview. fromBody also checks that the row's intent carries today's day number.
 * addReading drives the shared add-reading flow. It taps the add row, sets the time to 08:30 in
 * the time picker, picks a day moment if one is given, then types the values in order and saves.
 * Every wait is followed by an assertion, as idleUntil gives up quietly after 10 seconds.
 */
package io.mbody360.tracker.track

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.CompoundButton
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBBloodPressureEntry
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBBodyParameter
import io.mbody360.tracker.db.model.EMBEliminationDayEntry
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.track.activities.TrackBloodPressureActivity
import io.mbody360.tracker.track.activities.TrackBloodSugarActivity
import io.mbody360.tracker.track.activities.TrackBodyActivity
import io.mbody360.tracker.track.activities.TrackConditionActivity
import io.mbody360.tracker.track.activities.TrackEliminationActivity
import io.mbody360.tracker.track.activities.TrackHeartRateVariabilityActivity
import io.mbody360.tracker.track.activities.TrackSleepActivity
import io.mbody360.tracker.track.activities.TrackTemperatureActivity
import io.mbody360.tracker.track.models.DateView
import io.mbody360.tracker.ui.dialogs.CustomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The body screen and the screens its rows open, from the day overview, each saving for today. */
@RunWith(RobolectricTestRunner::class)
class TrackVitalsTest : TrackScreenSupport() {

    /**
     * A fresh body screen, opened through a new main screen and its overview on each call.
     */
    private fun body() = openFromOverview(TrackBodyActivity::class.java)

    /**
     * Clicks the body row with this label, checks that the started intent carries today's
     * dayNumber (the default of -1 fails the check), and opens the screen from it.
     */
    private fun <T : android.app.Activity> fromBody(label: String, screen: Class<T>): T {
        val body = body()
        val intent = click(body, row(body, label))
        assertEquals(today, intent.getIntExtra("dayNumber", -1))
        return open(screen, intent)
    }

    /** Adds a reading at 08:30 (blood sugar: at the day moment picked) on a body-parameter screen through its dialog. */
    private fun addReading(activity: android.app.Activity, vararg values: String, dayMoment: String? = null) {
        // The row labelled with the add_new string opens the reading dialog.
        tap(row(activity, activity.getString(R.string.add_new)))
        // Kept in a local because the time picker becomes the latest dialog next, and the values
        // must go to this dialog.
        val dialog = latestDialog()
        // Tapping the dialog's first DateView opens the time picker.
        tap(find(dialog.window!!.decorView, DateView::class.java).first())
        (latestDialog() as TimePickerDialog).apply { updateTime(8, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        dayMoment?.let { moment ->
            val spinner = find(dialog.window!!.decorView, Spinner::class.java).single()
            // Selects the index whose item equals the moment; first throws if the spinner has no
            // such moment.
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == moment })
            // Spinner selection is delivered through posted work, so the looper is idled before
            // saving.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Values go into the dialog's EditText fields in order, so blood pressure's "120", "80"
        // fill the first and second fields.
        enterAndSave(dialog, *values)
    }

    @Test
    fun bodyWeightIsSavedForTheDay() {
        val body = body()
        // row throws when no row starts with the label, so each call here checks that the
        // parameter is listed.
        listOf("Weight", "Waist", "Blood pressure", "Blood Glucose").forEach { row(body, it) } // the plan's parameters
        val goals = body.findViewById<View>(R.id.track_body_double_goal) // the goal type tagged (weight_loss), and sleep
        idleUntil { find(goals, TextView::class.java).any { it.text == "Weight" } }
        assertTrue(find(goals, TextView::class.java).any { it.text == "Weight" })
        // Typing into the Weight row and pressing done saves the value.
        typeInto(row(body, "Weight"), "154")
        val weight = { io { EMBBodyDayEntry.entryFor(db, track, today, EMBBodyParameter.weightParameter(db)).value.toFloat() } }
        idleUntil { weight() > 0f }
        assertEquals(69.85f, weight(), 0.01f) // 154 lb, kept in kg
    }

    @Test
    fun painIndexIsPickedOnThePlansScale() {
        val body = body()
        // Tapping the Pain index row opens a dialog with a slider.
        tap(row(body, "Pain index"))
        val dialog = latestDialog() as CustomDialog
        val slider = find(dialog.window!!.decorView, SeekBar::class.java).single()
        assertEquals(10, slider.max) // the downloaded scale ends at 10
        // Five right-arrow key presses on the slider; the saved value "5.0" below is what they are
        // expected to give.
        repeat(5) { slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        dialog.saveBtn.performClick()
        val pain = { io { EMBBodyDayEntry.entryFor(db, track, today, EMBBodyParameter.getByServerId(db, "bp-pain")).value } }
        idleUntil { pain() == "5.0" }
        assertEquals("5.0", pain())
        // A new body screen from the same intent shows what was saved.
        val again = open(TrackBodyActivity::class.java, body.intent)
        val shown = { label: String -> find(row(again, label), TextView::class.java).map { it.text.toString() } }
        // A pain value of 5 is shown with the band label "Moderate".
        assertTrue(shown("Pain index").contains("Moderate"))
        assertTrue(shown("Sleep").none { it == "No pain" }) // its 0 hours are no pain band
    }

    @Test
    fun sleepBedtimeIsSavedForTheDay() {
        val sleep = fromBody("Sleep", TrackSleepActivity::class.java)
        // The bedtime row opens a time picker, and 22:45 is confirmed with its positive button.
        tap(row(sleep, sleep.getString(R.string.sleep_time_to_bed)))
        (latestDialog() as TimePickerDialog).apply { updateTime(22, 45); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // The bedtime is stored as the string "22:45".
        idleUntil { io { EMBSleepDayEntry.entryFor(db, track, today).timeToBed } == "22:45" }
        assertEquals("22:45", io { EMBSleepDayEntry.entryFor(db, track, today).timeToBed })
    }

    @Test
    fun temperatureIsSavedForTheDay() {
        val screen = fromBody("Temperature", TrackTemperatureActivity::class.java)
        addReading(screen, "98.6")
        idleUntil { io { EMBTemperatureEntry.entriesFor(db, track, today) }.isNotEmpty() }
        // single also checks that exactly one reading was stored.
        val saved = io { EMBTemperatureEntry.entriesFor(db, track, today) }.single()
        assertEquals(37f, saved.value!!, 0.01f) // 98.6 °F, kept in °C
        // The 08:30 that addReading sets in the time picker is stored as the reading's time.
        assertEquals("08:30", saved.time)
    }

    @Test
    fun temperatureOutOfRangeIsRefused() {
        val screen = fromBody("Temperature", TrackTemperatureActivity::class.java)
        addReading(screen, "110") // °F: 43.3 °C, above 42
        // The refusal shows the invalid_data toast.
        assertEquals(screen.getString(R.string.invalid_data), ShadowToast.getTextOfLatestToast())
        // Nothing is stored for a refused reading.
        assertTrue(io { EMBTemperatureEntry.entriesFor(db, track, today) }.isEmpty())
    }

    @Test
    fun bloodSugarReadingsAreListedByDayMoment() {
        val screen = fromBody("Blood Glucose", TrackBloodSugarActivity::class.java)
        addReading(screen, "110", dayMoment = "After breakfast")
        idleUntil { io { EMBBloodSugarEntry.entriesFor(db, track, today) }.isNotEmpty() }
        // The second reading is added on a new screen built from the same intent.
        val again = open(TrackBloodSugarActivity::class.java, screen.intent)
        addReading(again, "95", dayMoment = "Before breakfast")
        idleUntil { io { EMBBloodSugarEntry.entriesFor(db, track, today) }.size == 2 }
        // "Before breakfast" comes first although it was added second, so the stored readings must
        // come back in day-moment order, not in the order they were added.
        assertEquals(listOf("Before breakfast" to 95f, "After breakfast" to 110f),
            io { EMBBloodSugarEntry.entriesFor(db, track, today).map { it.dayMoment!!.name to it.entry.value } })
        val list = open(TrackBloodSugarActivity::class.java, screen.intent)
        // Both readings also appear as rows on a freshly opened screen; row throws if either is
        // missing.
        row(list, "Before breakfast"); row(list, "After breakfast")
    }

    @Test
    fun bloodPressureIsSavedForTheDay() {
        val screen = fromBody("Blood pressure", TrackBloodPressureActivity::class.java)
        addReading(screen, "120", "80")
        idleUntil { io { EMBBloodPressureEntry.entriesFor(db, track.id, today) }.isNotEmpty() }
        // The pair is read through getSystolic and getDiastolic, so the first field must be stored
        // as systolic.
        assertEquals(listOf(120f to 80f), io { EMBBloodPressureEntry.entriesFor(db, track.id, today).map { it.getSystolic() to it.getDiastolic() } })
    }

    @Test
    fun heartRateVariabilityIsSavedForTheDay() {
        val screen = fromBody("Heart Rate Variability", TrackHeartRateVariabilityActivity::class.java)
        addReading(screen, "65")
        idleUntil { io { EMBHeartRateVariabilityEntry.entriesFor(db, track, today) }.isNotEmpty() }
        assertEquals(listOf(65f), io { EMBHeartRateVariabilityEntry.entriesFor(db, track, today).map { it.value } })
    }

    @Test
    fun eliminationTimesAreSavedForTheDay() {
        val screen = fromBody("Elimination", TrackEliminationActivity::class.java)
        // The first test of the elimination times is 2 entered from the body screen's row.
        typeInto(row(screen, "Times Per Day"), "2")
        idleUntil { io { EMBEliminationDayEntry.entryFor(db, track, today).times } == 2 }
        assertEquals(2, io { EMBEliminationDayEntry.entryFor(db, track, today).times })
        val again = open(TrackEliminationActivity::class.java, screen.intent)
        // Checks the first toggle in the "Smooth and soft" row on a reopened screen.
        find(row(again, "Smooth and soft"), CompoundButton::class.java).first().performClick()
        // Checking the toggle stores the quality "st-4", and it is then the only quality stored
        // for the day.
        idleUntil { io { EMBEliminationDayEntry.entryFor(db, track, today).qualities } == listOf("st-4") }
        assertEquals(listOf("st-4"), io { EMBEliminationDayEntry.entryFor(db, track, today).qualities })
    }

    @Test
    fun aConditionIsSavedForTheDay() {
        val screen = openFromOverview(TrackConditionActivity::class.java)
        // Checks that these conditions are listed; row throws if one is missing.
        listOf("Anxious", "Low mood", "Bloating").forEach { row(screen, it) }
        // Checking the Headache toggle saves a condition entry for today.
        find(row(screen, "Headache"), CompoundButton::class.java).first().performClick()
        // Looks up today's entry for the condition whose server id is "c-headache"; it is saved
        // once such an entry exists.
        val saved = { io { db.embTrackDao().getConditionEntry(track.id, db.embConditionDao().getByServerId("c-headache").id, today) } != null }
        idleUntil(saved)
        assertTrue(saved())
    }
}
