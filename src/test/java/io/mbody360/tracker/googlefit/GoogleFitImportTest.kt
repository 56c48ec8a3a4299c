package io.mbody360.tracker.googlefit

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.SignInActivity
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBBodyParameter
import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBExerciseDayEntry
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBNutrition
import io.mbody360.tracker.db.model.EMBNutritionDayEntry
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBTrack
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
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GoogleFitImportTest {

    /** Forwards the read to EMBTrack.saveGoogleFitValue, as OnboardingActivity (through its adapter) does. */
    class FitActivity : AppCompatActivity(), GoogleFitSDK.GoogleFitResponseListener {
        var save: (List<GoogleFitValue>) -> Unit = {}
        override fun onResultSucceed(googleFitValues: List<GoogleFitValue>) = save(googleFitValues)
        override fun onResultFailed() = throw AssertionError("read failed")
    }

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MBodyDatabase::class.java)
        .allowMainThreadQueries().build()
    private val activity = Robolectric.buildActivity(FitActivity::class.java).setup().get()
    private val sdk = GoogleFitSDK(RuntimeEnvironment.getApplication() as MBodyApplication).apply { init(activity) }

    @After
    fun close() {
        HistoryClient.clear()
        db.close()
    }

    /** connect() starts Google's sign-in screen; its result is read as OnboardingActivity.onActivityResult does. */
    private fun signIn() {
        sdk.connect()
        val signInScreen = Robolectric.buildActivity(SignInActivity::class.java,
            shadowOf(activity).nextStartedActivityForResult.intent).create().get()
        assertTrue(GoogleSignIn.getSignedInAccountFromIntent(shadowOf(signInScreen).resultIntent).isSuccessful)
    }

    @Test
    fun importWritesTheDailyAggregatesThroughTheTrack() {
        val track = EMBTrack().apply {
            planId = EMBPlan().apply { duration = 3 }.save(db)
            formattedStartDate = "02-03-2026"
            formattedEndDate = "04-03-2026"
            active = true
        }
        track.id = track.save(db)
        val steps = EMBExercise().apply { tags = "(step_count),(unit_steps)" }.also { it.id = it.save(db) }
        val walking = EMBExercise().apply { tags = "(walking)" }.also { it.id = it.save(db) }
        val weight = EMBBodyParameter().apply { tags = "(weight)" }.also { it.id = it.save(db) }
        val fat = EMBBodyParameter().apply { tags = "(body_fat_index)" }.also { it.id = it.save(db) }
        val water = EMBMeal().apply { tags = "water" }.also { it.id = it.save(db) }
        val glass = EMBNutrition().apply { tags = "water" }.also { it.id = it.save(db) }
        signIn()
        val account = GoogleSignIn.getLastSignedInAccount(activity)!!.email
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        fun at(time: String) = format.parse(time)!!.time
        HistoryClient.hold(account, DataPoint(DataType.TYPE_STEP_COUNT_DELTA, at("2026-03-02 09:00"), at("2026-03-02 10:00"), 3000.0))
        HistoryClient.hold(account, DataPoint(DataType.TYPE_STEP_COUNT_DELTA, at("2026-03-02 17:00"), at("2026-03-02 18:00"), 2500.0))
        HistoryClient.hold(account, DataPoint(DataType.TYPE_ACTIVITY_SEGMENT, at("2026-03-02 12:00"), at("2026-03-02 12:40"), 7.0))
        HistoryClient.hold(account, DataPoint(DataType.TYPE_WEIGHT, at("2026-03-03 08:00"), at("2026-03-03 08:00"), 72.5))
        HistoryClient.hold(account, DataPoint(DataType.TYPE_BODY_FAT_PERCENTAGE, at("2026-03-03 08:00"), at("2026-03-03 08:00"), 21.5))
        HistoryClient.hold(account, DataPoint(DataType.TYPE_HYDRATION, at("2026-03-03 13:00"), at("2026-03-03 13:00"), 1.0))
        val tcp = db.embTrackDao().getById(track.id!!)
        activity.save = { values -> values.forEach { track.saveGoogleFitValue(db, it, tcp.duration, activity) } }

        sdk.fitnessData(tcp)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5500, EMBExerciseDayEntry.entryFor(db, track, 1, steps).minutes)
        assertEquals(40, EMBExerciseDayEntry.entryFor(db, track, 1, walking).minutes)
        assertEquals(72.5f, EMBBodyDayEntry.entryFor(db, track, 2, weight).value.toFloat())
        assertEquals(21.5f, EMBBodyDayEntry.entryFor(db, track, 2, fat).value.toFloat())
        assertEquals(4, EMBNutritionDayEntry.entryFor(db, track, 2, water, glass).servings)
    }

    @Test
    fun disconnectClearsTheStoredAccount() {
        signIn()
        assertTrue(sdk.isConnected())

        sdk.disconnect()

        assertFalse(sdk.isConnected())
    }
}
