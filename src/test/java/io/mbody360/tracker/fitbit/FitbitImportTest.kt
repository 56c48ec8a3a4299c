/*
 * Drives the Fitbit connection end to end. signInFromTheProfile clicks the profile's Fitbit
 * switch, replays the sign-in page against the stub server and hands its redirect back to the
 * profile. sdk then builds a FitbitSDK through the generated module factories on the app's
 * preferences. The import test seeds readings by track day, imports twice under a German locale
 * and checks the stored entries; the disconnect test checks that the stored token is gone.
 */
package io.mbody360.tracker.fitbit

import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import android.widget.TextView
import com.google.gson.Gson
import io.mbody360.stub.fitbit.FitbitStubServer
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBBodyParameter
import io.mbody360.tracker.db.model.EMBEntity.HAS_LOCAL_CHANGE
import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBExerciseDayEntry
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.profile.ProfileActivity
import io.mbody360.tracker.profile.views.TextWithSwitchView
import io.mbody360.tracker.track.TrackScreenSupport
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Fitbit signed in from the profile, then the signed-in user's track (day 3 today) imported from the Fitbit stand-in. */
@RunWith(RobolectricTestRunner::class)
class FitbitImportTest : TrackScreenSupport() {

    private val fitbit = FitbitStubServer(0)
    /**
     * The default locale is saved because the import test switches to Locale.GERMANY; stop
     * restores it after every test.
     */
    private val locale = Locale.getDefault()
    /**
     * A getter, so each use fetches the app component's preferences instead of holding them from
     * construction.
     */
    private val prefs get() = MBodyApplication[app].appComponent().rxSharedPreferences()

    @After
    fun stop() {
        fitbit.stop()
        Locale.setDefault(locale)
    }

    /** Dagger's chain (TrackComponentImpl.fitbitSDK, as MainPresenter imports with it) on a module pointed at the stand-in. */
    private fun sdk(): FitbitSDK {
        // The module points at the stub's base URL, and the interceptor, model and SDK all get the
        // app's preferences, so they see whatever sign-in stored there.
        val module = FitbitModule(fitbit.baseUrl())
        val api = FitbitModule_ProvideFitbitApiFactory.provideFitbitApi(module,
            FitbitModule_ProvideOkHttpClientFactory.provideOkHttpClient(module,
                FitbitModule_ProvideFitbitInterceptorFactory.provideFitbitInterceptor(module, prefs)), Gson())
        val model = FitbitModule_ProvideFitbitModelFactory.provideFitbitModel(module, api, prefs, db)
        return FitbitModule_ProvideFitbitSdkFactory.provideFitbitSdk(module, model,
            MBodyApplication[app].appComponent().userModel(), api)
    }

    /** The profile's Fitbit switch opens the sign-in page; the browser follows it to the app's redirect. */
    private fun signInFromTheProfile() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        val root = profile.get().window.decorView
        // Measuring the decor view and laying it out at 480 by 3000 gives the profile a size
        // before its rows are searched and clicked.
        root.measure(0, 0); root.layout(0, 0, 480, 3000)
        val text = profile.get().getString(R.string.profile_import_data_from_fitbit)
        // The row is the TextWithSwitchView that holds a TextView showing the Fitbit import
        // string; its single CompoundButton is the switch that gets clicked.
        val row = find(root, TextWithSwitchView::class.java).first { v -> find(v, TextView::class.java).any { it.text == text } }
        find(row, CompoundButton::class.java).single().performClick()
        val page = shadowOf(profile.get()).nextStartedActivity.data!!
        // The started activity's data is the sign-in page; its encoded query is sent to the stub's
        // oauth2/authorize path, as a browser would open it.
        val browser = URL(fitbit.baseUrl() + "oauth2/authorize?" + page.encodedQuery).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header still holds the app's redirect Uri.
        browser.instanceFollowRedirects = false
        profile.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(browser.getHeaderField("Location"))))
    }

    @Test
    fun importWritesThePastDaysAndFlagsThemForUpload() {
        // Maps a track day to a date: with today as day 3, day(1) is now minus two days and day(2)
        // is yesterday.
        fun day(number: Int) = LocalDate.now().plusDays(number - today.toLong()).toString()
        fitbit.put("activities/steps", day(1), "8421")
        fitbit.put("activities/floors", day(2), "12")
        fitbit.put("sleep/minutesAsleep", day(1), "450")
        fitbit.put("sleep/startTime", day(1), "23:10")
        fitbit.put("body/log/weight", day(2), "72.5")
        fitbit.put("hrv/dailyRmssd", day(1), "48.2")
        signInFromTheProfile()
        // The locale is set after sign-in, so the import runs with a decimal comma while the
        // stub's values use a point; 72.5 must still come back as 72.5.
        Locale.setDefault(Locale.GERMANY) // a decimal comma

        io { sdk().importCurrentTrack().await() } // as MainPresenter runs it, off the main thread
        // A second identical import, so the single() calls below fail if it added duplicate
        // entries.
        io { sdk().importCurrentTrack().await() }

        val steps = io { EMBExerciseDayEntry.getByExerciseAndTrack(db, track, EMBExercise.steps(db)) }.single()
        // Steps and floors are both stored in the minutes field of their exercise entries.
        assertEquals(listOf(1, 8421), listOf(steps.dayNumber, steps.minutes))
        val floors = io { EMBExerciseDayEntry.getByExerciseAndTrack(db, track, EMBExercise.floorCount(db)) }.single()
        assertEquals(listOf(2, 12), listOf(floors.dayNumber, floors.minutes))
        val sleep = io { EMBSleepDayEntry.entryFor(db, track, 1) }
        // 450 minutes asleep is expected as 7.5 hours, and the start time is kept as the bed time.
        assertEquals(listOf(7.5f, "23:10"), listOf(sleep.hours, sleep.timeToBed))
        assertEquals(72.5f, io { EMBBodyDayEntry.entryFor(db, track, 2, EMBBodyParameter.weightParameter(db)) }.value.toFloat())
        // The second import finds the reading stored and adds no second entry.
        val hrv = io { EMBHeartRateVariabilityEntry.entriesFor(db, track, 1) }.single()
        assertEquals(48.2f, hrv.value!!, 0.001f)
        // All four imported entries are expected to carry HAS_LOCAL_CHANGE.
        assertEquals(List(4) { HAS_LOCAL_CHANGE }, listOf(steps.syncStatus, floors.syncStatus, sleep.syncStatus, hrv.syncStatus))
    }

    @Test
    fun disconnectClearsTheStoredAccount() {
        signInFromTheProfile()
        val sdk = sdk()
        assertTrue(sdk.isConnected())

        sdk.disconnect()

        assertFalse(sdk.isConnected())
        // After disconnect, the fitbit_token preference is no longer set.
        assertFalse(prefs.getString("fitbit_token").isSet)
    }
}
