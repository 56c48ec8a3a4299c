package io.mbody360.tracker.track

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.CompoundButton
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBBloodPressureEntry
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBBodyParameter
import io.mbody360.tracker.db.model.EMBCondition
import io.mbody360.tracker.db.model.EMBEliminationDayEntry
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.track.activities.TrackBloodPressureActivity
import io.mbody360.tracker.track.activities.TrackBloodSugarActivity
import io.mbody360.tracker.track.activities.TrackBodyActivity
import io.mbody360.tracker.track.activities.TrackConditionActivity
import io.mbody360.tracker.track.activities.TrackEliminationActivity
import io.mbody360.tracker.track.activities.TrackHeartRateVariabilityActivity
import io.mbody360.tracker.track.activities.TrackSleepActivity
import io.mbody360.tracker.track.activities.TrackTemperatureActivity
import io.mbody360.tracker.track.models.DateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The body screen and the screens its rows open, from the day overview, each saving for today. */
@RunWith(RobolectricTestRunner::class)
class TrackVitalsTest : TrackScreenSupport() {

    /** The plan tracks weight, blood sugar, blood pressure and one condition too (the seed has none). */
    private fun planTracksMore() = io {
        EMBBodyParameter().apply { serverId = "bp-sugar"; name = "Blood sugar"; tags = "(blood_sugar)"
            inputType = EMBInputType.EMBInputTypeBloodSugar.number }.save(db)
        EMBBodyParameter().apply { serverId = "bp-pressure"; name = "Blood pressure"; tags = "(blood_pressure)"
            inputType = EMBInputType.EMBInputTypeBloodPressure.number }.save(db)
        EMBCondition().apply { serverId = "c-headache"; name = "Headache"; categoryId = 1 }.save(db)
        db.embTrackDao().getByServerId("track-1").plan!!.apply {
            csvBodyParameterIdsToTrack = "bp-weight,bp-sugar,bp-pressure"
            csvCondtionIdsToTrack = "c-headache"
        }.save(db)
    }

    private fun body() = openFromOverview(TrackBodyActivity::class.java)

    private fun <T : android.app.Activity> fromBody(label: String, screen: Class<T>): T {
        val body = body()
        val intent = click(body, row(body, label))
        assertEquals(today, intent.getIntExtra("dayNumber", -1))
        return open(screen, intent)
    }

    /** Adds a reading at 08:30 on a body-parameter screen through its dialog. */
    private fun addReading(activity: android.app.Activity, vararg values: String) {
        tap(row(activity, activity.getString(R.string.add_new)))
        val dialog = latestDialog()
        tap(find(dialog.window!!.decorView, DateView::class.java).first())
        (latestDialog() as TimePickerDialog).apply { updateTime(8, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        enterAndSave(dialog, *values)
    }

    @Test
    fun bodyWeightIsSavedForTheDay() {
        planTracksMore()
        val body = body()
        typeInto(row(body, "Weight"), "154")
        val weight = { io { EMBBodyDayEntry.entryFor(db, track, today, EMBBodyParameter.weightParameter(db)).value.toFloat() } }
        idleUntil { weight() > 0f }
        assertEquals(69.85f, weight(), 0.01f) // 154 lb, kept in kg
    }

    @Test
    fun sleepBedtimeIsSavedForTheDay() {
        val sleep = fromBody("Sleep", TrackSleepActivity::class.java)
        tap(row(sleep, sleep.getString(R.string.sleep_time_to_bed)))
        (latestDialog() as TimePickerDialog).apply { updateTime(22, 45); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idleUntil { io { EMBSleepDayEntry.entryFor(db, track, today).timeToBed } == "22:45" }
        assertEquals("22:45", io { EMBSleepDayEntry.entryFor(db, track, today).timeToBed })
    }

    @Test
    fun temperatureIsSavedForTheDay() {
        val screen = fromBody("Temperature", TrackTemperatureActivity::class.java)
        addReading(screen, "98.6")
        idleUntil { io { EMBTemperatureEntry.entriesFor(db, track, today) }.isNotEmpty() }
        val saved = io { EMBTemperatureEntry.entriesFor(db, track, today) }.single()
        assertEquals(37f, saved.value!!, 0.01f) // 98.6 °F, kept in °C
        assertEquals("08:30", saved.time)
    }

    @Test
    fun temperatureOutOfRangeIsRefused() {
        val screen = fromBody("Temperature", TrackTemperatureActivity::class.java)
        addReading(screen, "110") // °F: 43.3 °C, above 42
        assertEquals(screen.getString(R.string.invalid_data), ShadowToast.getTextOfLatestToast())
        assertTrue(io { EMBTemperatureEntry.entriesFor(db, track, today) }.isEmpty())
    }

    @Test
    fun bloodSugarIsSavedForTheDay() {
        planTracksMore()
        val screen = fromBody("Blood Glucose", TrackBloodSugarActivity::class.java)
        addReading(screen, "110")
        idleUntil { io { EMBBloodSugarEntry.entriesFor(db, track, today) }.isNotEmpty() }
        assertEquals(listOf(110f), io { EMBBloodSugarEntry.entriesFor(db, track, today).map { it.entry.value } })
    }

    @Test
    fun bloodPressureIsSavedForTheDay() {
        planTracksMore()
        val screen = fromBody("Blood pressure", TrackBloodPressureActivity::class.java)
        addReading(screen, "120", "80")
        idleUntil { io { EMBBloodPressureEntry.entriesFor(db, track.id, today) }.isNotEmpty() }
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
        typeInto(row(screen, "Times Per Day"), "2")
        idleUntil { io { EMBEliminationDayEntry.entryFor(db, track, today).times } == 2 }
        assertEquals(2, io { EMBEliminationDayEntry.entryFor(db, track, today).times })
    }

    @Test
    fun aConditionIsSavedForTheDay() {
        planTracksMore()
        val screen = openFromOverview(TrackConditionActivity::class.java)
        find(row(screen, "Headache"), CompoundButton::class.java).first().performClick()
        val saved = { io { db.embTrackDao().getConditionEntry(track.id, db.embConditionDao().getByServerId("c-headache").id, today) } != null }
        idleUntil(saved)
        assertTrue(saved())
    }
}
