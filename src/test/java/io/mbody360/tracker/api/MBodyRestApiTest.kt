package io.mbody360.tracker.api

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.api.entities.login.LoginModel
import io.mbody360.tracker.api.entities.track.TrackRequest
import io.mbody360.tracker.network.HttpMBodyInterceptor
import io.mbody360.tracker.network.NetworkModule
import io.mbody360.tracker.network.OkHttpInterceptorsModule
import io.mbody360.tracker.utils.SharedPrefsConstants
import it.obleria.fitbit.retrofit.RetrofitException
import it.obleria.fitbit.retrofit.RxErrorHandlingCallAdapterFactory
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's network layer against the backend stand-in, on a free port set in developer settings. */
@RunWith(RobolectricTestRunner::class)
class MBodyRestApiTest {
    private lateinit var server: MBodyStubServer
    private lateinit var api: MBodyRestApi
    private lateinit var prefs: RxSharedPreferences

    @Before
    fun setUp() {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        server = MBodyStubServer(File(dir, "stubs/io/mbody360/stub/server/seed.json"), 0)
        server.start()
        val app = RuntimeEnvironment.getApplication()
        prefs = RxSharedPreferences.create(app.getSharedPreferences("test", 0))
        prefs.getString(SharedPrefsConstants.CURRENT_SERVER_URL).set(server.baseUrl())
        val interceptors = OkHttpInterceptorsModule()
        val client = NetworkModule().provideOkHttpClient(
            interceptors.provideOkHttpInterceptors(),
            interceptors.provideOkHttpNetworkInterceptors(
                interceptors.provideHttpMbodyInterceptor(app, prefs),
                interceptors.provideHttpResponseInterceptor(LocalBroadcastManager.getInstance(app))),
            prefs)
        api = Retrofit.Builder().baseUrl(interceptors.providesBaseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .build().create(MBodyRestApi::class.java)
        val login = api.login(LoginModel.Credentials("client@example.com", "tracker")).toBlocking().first()
        prefs.getString(HttpMBodyInterceptor.TOKEN_KEY).set(login.token)
    }

    @After
    fun tearDown() = server.stop()

    private fun uploadSleep(day: Int) = api.newEntry("client-1", "track-1", "sleepEntry",
        TrackRequest(day, System.currentTimeMillis(), mapOf("hours" to 7.5, "quality" to 60)))
        .toBlocking().first()

    @Test
    fun changedPasswordSignsIn() {
        api.changePassword("client-1", LoginModel.Credentials("client@example.com", "n3wPassword!"))
            .toBlocking().firstOrDefault(null)

        val login = api.login(LoginModel.Credentials("client@example.com", "n3wPassword!")).toBlocking().first()
        assertEquals("client-1", login.clientId)
    }

    @Test
    fun uploadedEntryGetsServerIdAndComesBackInDays() {
        val response = uploadSleep(3)
        assertNotNull(response.timestamp)

        val day = api.days("client-1", "track-1").toBlocking().first().days.first { it.number == 3 }
        assertEquals(response.id, day.sleepEntry.id)
        assertEquals(7.5f, day.sleepEntry.hours)
    }

    @Test
    fun serverErrorCodeBecomesRetrofitException() {
        uploadSleep(4)
        try {
            uploadSleep(4)
            fail("a second sleep entry for the day was taken")
        } catch (e: RetrofitException) {
            assertEquals(496, e.errorCode)
        }
    }
}
