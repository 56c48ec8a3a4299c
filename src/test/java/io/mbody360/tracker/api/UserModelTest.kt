/*
 * Runs UserModel's login and date change end to end. A stub server seeded from a JSON file answers
 * HTTP, and an in-memory Room database takes what UserModel stores. userModel builds the real
 * OkHttp client and Retrofit API through the app's network modules, given prefs that hold the
 * stub's URL. Server and database are created with each test instance and shut down in tearDown.
 */
package io.mbody360.tracker.api

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.work.WorkManager
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBPractitioner
import io.mbody360.tracker.db.model.EMBSleepQuality
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.network.NetworkModule
import io.mbody360.tracker.network.OkHttpInterceptorsModule
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper
import io.mbody360.tracker.utils.SharedPrefsConstants
import it.obleria.fitbit.retrofit.RxErrorHandlingCallAdapterFactory
import java.io.File
import java.text.SimpleDateFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** UserModel against the backend stand-in (free port, set in developer settings) and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class UserModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the stub server pick a free port, read back later through baseUrl. The server
     * starts as this field is initialised.
     */
    private val server = MBodyStubServer(seed(), 0).apply { start() }
    /**
     * allowMainThreadQueries lets Room run queries on the test thread, which Robolectric treats as
     * the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, MBodyDatabase::class.java).allowMainThreadQueries().build()

    private fun seed(): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        // Walks up from the working directory until one holding a "stubs" directory is found. If
        // none exists up to the root, dir becomes null and the !! throws.
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        return File(dir, "stubs/io/mbody360/stub/server/seed.json")
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    private fun userModel(): UserModel {
        val prefs = RxSharedPreferences.create(app.getSharedPreferences("test", 0))
        // The stub's URL is stored as the current server URL in the same prefs that the client and
        // interceptors are given below.
        prefs.getString(SharedPrefsConstants.CURRENT_SERVER_URL).set(server.baseUrl())
        val interceptors = OkHttpInterceptorsModule()
        val client = NetworkModule().provideOkHttpClient(interceptors.provideOkHttpInterceptors(),
            interceptors.provideOkHttpNetworkInterceptors(interceptors.provideHttpMbodyInterceptor(app, prefs),
                interceptors.provideHttpResponseInterceptor(LocalBroadcastManager.getInstance(app))), prefs)
        // This uses the same error-mapping call adapter as the Fitbit client, so failed calls
        // surface as RetrofitException.
        val api = Retrofit.Builder().baseUrl(interceptors.providesBaseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .build().create(MBodyRestApi::class.java)
        return UserModel(db, api, null, null, prefs, WorkManager.getInstance(app), PlanRemindersHelper(app, db),
            SupplementsDetailRemindersHelper(app, db), MBodyDatabase.CURRENT_DB_VERSION)
    }

    @Test
    fun loginStoresTracksPractitionerAndListsAndNewDatesReachTheServer() {
        val model = userModel()
        // toBlocking().first() waits for the first emission and rethrows any error, so a failed
        // login fails the test here.
        model.login("client@example.com", "tracker").toBlocking().first()

        val current = model.currentTrack.toBlocking().first()
        assertEquals("track-1", current.track.serverId)
        assertEquals("Reset 21", current.track.planName)
        assertEquals("Dr. Ada Lane", EMBPractitioner.getByServerId(db, "practitioner-1").displayName)
        // The count of five sleep qualities comes from the seed file.
        assertEquals(5, EMBSleepQuality.getAll(db).size)

        // The pattern matches the day-month-year form that formattedStartDate is compared against
        // below.
        val format = SimpleDateFormat("dd-MM-yyyy")
        model.setNewDates(format.parse("05-01-2027"), format.parse("25-01-2027")).toBlocking().first()
        // The assertion reads the track after refreshTracks, so the new start date must still be
        // there after that refresh.
        model.refreshTracks().toBlocking().first()
        assertEquals("05-01-2027", EMBTrack.getByServerId(db, "track-1", false).track.formattedStartDate)
    }
}
