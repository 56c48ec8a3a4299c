package io.mbody360.tracker.fitbit

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.room.Room
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson
import io.mbody360.stub.fitbit.FitbitStubServer
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBBodyParameter
import io.mbody360.tracker.db.model.EMBEntity.HAS_LOCAL_CHANGE
import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBExerciseDayEntry
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBNutrition
import io.mbody360.tracker.db.model.EMBNutritionDayEntry
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.utils.SharedPrefsConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FitbitImportTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = FitbitStubServer(0)
    private val db = Room.inMemoryDatabaseBuilder(context, MBodyDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = RxSharedPreferences.create(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    /** Dagger's chain (TrackComponentImpl.fitbitSDK) on a module pointed at the stand-in, signed in through the redirect. */
    private fun signedInSdk(): FitbitSDK {
        val module = FitbitModule(server.baseUrl())
        val api = FitbitModule_ProvideFitbitApiFactory.provideFitbitApi(module,
            FitbitModule_ProvideOkHttpClientFactory.provideOkHttpClient(module,
                FitbitModule_ProvideFitbitInterceptorFactory.provideFitbitInterceptor(module, prefs)), Gson())
        val model = FitbitModule_ProvideFitbitModelFactory.provideFitbitModel(module, api, prefs, db)
        val userModel = UserModel(db, null, null, null, prefs, null, null, null, MBodyDatabase.CURRENT_DB_VERSION)
        val sdk = FitbitModule_ProvideFitbitSdkFactory.provideFitbitSdk(module, model, userModel, api)
        // The sign-in redirect as OnboardingActivity.onNewIntent receives it.
        assertTrue(sdk.processToken(Intent(Intent.ACTION_VIEW,
            Uri.parse("mbody360tracker://fitbit#access_token=${server.issueToken()}&token_type=Bearer"))))
        return sdk
    }

    @Test
    fun importWritesTheTrackDaysAndFlagsThemForUpload() {
        val plan = EMBPlan().apply { duration = 3 }
        val track = EMBTrack().apply {
            serverId = "t1"
            planId = plan.save(db)
            formattedStartDate = "02-03-2026"
            formattedEndDate = "04-03-2026"
            active = true
        }
        track.id = track.save(db)
        prefs.getString(SharedPrefsConstants.CURRENT_TRACK_KEY).set("t1")
        val steps = EMBExercise().apply { tags = "(step_count),(unit_steps)" }.also { it.id = it.save(db) }
        val floors = EMBExercise().apply { tags = "(floor_count),(unit_floors)" }.also { it.id = it.save(db) }
        val weight = EMBBodyParameter().apply { tags = "(weight)" }.also { it.id = it.save(db) }
        val fat = EMBBodyParameter().apply { tags = "(body_fat_index)" }.also { it.id = it.save(db) }
        val water = EMBMeal().apply { tags = "water" }.also { it.id = it.save(db) }
        val glass = EMBNutrition().apply { tags = "water" }.also { it.id = it.save(db) }
        server.put("activities/steps", "2026-03-03", "8421")
        server.put("activities/floors", "2026-03-04", "12")
        server.put("sleep/minutesAsleep", "2026-03-02", "450")
        server.put("sleep/efficiency", "2026-03-02", "91")
        server.put("sleep/startTime", "2026-03-02", "23:10")
        server.put("body/log/weight", "2026-03-03", "72.5")
        server.put("body/log/fat", "2026-03-03", "21.5")
        server.put("foods/log/water", "2026-03-04", "1000")
        server.put("hrv/dailyRmssd", "2026-03-02", "48.2")
        val sdk = signedInSdk()

        sdk.importCurrentTrack().await()
        sdk.importCurrentTrack().await()

        val stepsDay2 = EMBExerciseDayEntry.getByExerciseAndTrack(db, track, steps).single()
        assertEquals(listOf(2, 8421), listOf(stepsDay2.dayNumber, stepsDay2.minutes))
        val floorsDay3 = EMBExerciseDayEntry.getByExerciseAndTrack(db, track, floors).single()
        assertEquals(listOf(3, 12), listOf(floorsDay3.dayNumber, floorsDay3.minutes))
        val sleep = EMBSleepDayEntry.entryFor(db, track, 1)
        assertEquals(listOf(7.5f, 91, "23:10"), listOf(sleep.hours, sleep.quality, sleep.timeToBed))
        assertEquals(72.5f, EMBBodyDayEntry.entryFor(db, track, 2, weight).value.toFloat())
        val fatDay2 = EMBBodyDayEntry.entryFor(db, track, 2, fat)
        assertEquals(21.5f, fatDay2.value.toFloat())
        val waterDay3 = EMBNutritionDayEntry.entryFor(db, track, 3, water, glass)
        assertEquals(4, waterDay3.servings)
        // The second import finds the reading stored and adds no second entry.
        val hrv = EMBHeartRateVariabilityEntry.entriesFor(db, track, 1).single()
        assertEquals(listOf<Any?>(48.2f, "00:00"), listOf(hrv.value, hrv.time))
        assertEquals(List(6) { HAS_LOCAL_CHANGE }, listOf(stepsDay2.syncStatus, floorsDay3.syncStatus,
            sleep.syncStatus, fatDay2.syncStatus, waterDay3.syncStatus, hrv.syncStatus))
    }

    @Test
    fun disconnectClearsTheStoredAccount() {
        val sdk = signedInSdk()
        assertTrue(sdk.isConnected())

        sdk.disconnect()

        assertFalse(sdk.isConnected())
        assertFalse(prefs.getString("fitbit_token").isSet)
    }
}
