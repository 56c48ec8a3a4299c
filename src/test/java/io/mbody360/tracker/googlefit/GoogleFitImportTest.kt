/*
 * Runs a Google Fit import into the downloaded track. signIn lets GoogleSignIn complete through
 * its sign-in screen. The test then holds data points for the account on HistoryClient and points
 * FitActivity's save callback at the track, so each value read is written through
 * saveGoogleFitValue. After fitnessData the main looper is idled, and only then are the day
 * entries read and compared.
 */
package io.mbody360.tracker.googlefit

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.SignInActivity
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBBodyParameter
import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBExerciseDayEntry
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBNutrition
import io.mbody360.tracker.db.model.EMBNutritionDayEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import io.mbody360.tracker.track.TrackScreenSupport
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

/** Google Fit's daily aggregates written into the signed-in user's downloaded track (day 3 today). */
@RunWith(RobolectricTestRunner::class)
class GoogleFitImportTest : TrackScreenSupport() {

    /** Forwards the read to EMBTrack.saveGoogleFitValue, as OnboardingActivity (through its adapter) does. */
    class FitActivity : AppCompatActivity(), GoogleFitSDK.GoogleFitResponseListener {
        /**
         * The import test replaces this callback before reading; the default ignores the values,
         * which is all the disconnect test needs.
         */
        var save: (List<GoogleFitValue>) -> Unit = {}
        override fun onResultSucceed(googleFitValues: List<GoogleFitValue>) = save(googleFitValues)
        /**
         * A failed read throws here, so it fails the test instead of silently leaving the entries
         * unwritten.
         */
        override fun onResultFailed() = throw AssertionError("read failed")
    }

    private val activity = Robolectric.buildActivity(FitActivity::class.java).setup().get()
    /**
     * init receives the activity, which also implements GoogleFitResponseListener.
     */
    private val sdk = GoogleFitSDK(RuntimeEnvironment.getApplication() as MBodyApplication).apply { init(activity) }

    @After
    fun close() {
        // Drops the data points held during the test, so the next test starts with none.
        HistoryClient.clear()
    }

    /** connect() starts Google's sign-in screen; its result is read as OnboardingActivity.onActivityResult does. */
    private fun signIn() {
        sdk.connect()
        // The sign-in screen is built from the intent that connect started for a result, and its
        // result intent must yield a successful account.
        val signInScreen = Robolectric.buildActivity(SignInActivity::class.java,
            shadowOf(activity).nextStartedActivityForResult.intent).create().get()
        assertTrue(GoogleSignIn.getSignedInAccountFromIntent(shadowOf(signInScreen).resultIntent).isSuccessful)
    }

    @Test
    fun importWritesTheDailyAggregatesThroughTheTrack() {
        val track = io { this.track }
        val (steps, walking) = io { EMBExercise.steps(db) to EMBExercise.walking(db) }
        val (weight, fat) = io { EMBBodyParameter.weightParameter(db) to EMBBodyParameter.getWithTag(db, "body_fat_index") }
        val (water, glass) = io { EMBMeal.dailyWaterIntakeMeal(db) to EMBNutrition.water(db) }
        signIn()
        // Held data points are keyed by the signed-in account's email.
        val account = GoogleSignIn.getLastSignedInAccount(activity)!!.email
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val dayOne = LocalDate.now().minusDays(today - 1L)
        // at(day, time) gives epoch milliseconds in the default time zone. With today as day 3,
        // dayOne is two days ago, so at(2, "08:00") is yesterday at eight.
        fun at(day: Int, time: String) = format.parse("${dayOne.plusDays(day - 1L)} $time")!!.time
        // The two step deltas on day 1 add up to the 5500 asserted below.
        HistoryClient.hold(account, DataPoint(DataType.TYPE_STEP_COUNT_DELTA, at(1, "09:00"), at(1, "10:00"), 3000.0))
        HistoryClient.hold(account, DataPoint(DataType.TYPE_STEP_COUNT_DELTA, at(1, "17:00"), at(1, "18:00"), 2500.0))
        // This 40-minute segment is expected back as 40 minutes of walking on day 1.
        HistoryClient.hold(account, DataPoint(DataType.TYPE_ACTIVITY_SEGMENT, at(1, "12:00"), at(1, "12:40"), 7.0))
        HistoryClient.hold(account, DataPoint(DataType.TYPE_WEIGHT, at(2, "08:00"), at(2, "08:00"), 72.5))
        HistoryClient.hold(account, DataPoint(DataType.TYPE_BODY_FAT_PERCENTAGE, at(2, "08:00"), at(2, "08:00"), 21.5))
        // The single hydration reading of 1.0 is expected as 4 servings of the water nutrition on
        // day 2.
        HistoryClient.hold(account, DataPoint(DataType.TYPE_HYDRATION, at(2, "13:00"), at(2, "13:00"), 1.0))
        HistoryClient.hold(account, DataPoint(DataType.TYPE_STEP_COUNT_DELTA, at(3, "00:00"), at(3, "00:30"), 800.0))
        // The track's row from the DAO supplies the duration passed to each save.
        val tcp = io { db.embTrackDao().getById(track.id!!) }
        // Each value the read returns is written through saveGoogleFitValue inside an io block.
        activity.save = { values -> io { values.forEach { track.saveGoogleFitValue(db, it, tcp.duration, activity) } } }

        sdk.fitnessData(tcp)
        // Runs the main-looper work queued by fitnessData, which must finish before the entries
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5500, io { EMBExerciseDayEntry.entryFor(db, track, 1, steps) }.minutes)
        assertEquals(40, io { EMBExerciseDayEntry.entryFor(db, track, 1, walking) }.minutes)
        assertEquals(800, io { EMBExerciseDayEntry.entryFor(db, track, 3, steps) }.minutes) // from midnight on
        assertEquals(72.5f, io { EMBBodyDayEntry.entryFor(db, track, 2, weight) }.value.toFloat())
        assertEquals(21.5f, io { EMBBodyDayEntry.entryFor(db, track, 2, fat) }.value.toFloat())
        assertEquals(4, io { EMBNutritionDayEntry.entryFor(db, track, 2, water, glass) }.servings)
    }

    @Test
    fun disconnectClearsTheStoredAccount() {
        signIn()
        assertTrue(sdk.isConnected())

        sdk.disconnect()

        assertFalse(sdk.isConnected())
    }
}
