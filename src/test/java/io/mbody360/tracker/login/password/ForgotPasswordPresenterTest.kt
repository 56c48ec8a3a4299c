/*
 * Runs ForgotPasswordPresenter against a local MBodyStubServer seeded from a JSON file, with the
 * app's OkHttp and Retrofit stack built by hand from its modules. The view records each callback
 * as a string in answers. awaitAnswers polls that list while draining the main looper, so the test
 * can send two codes in turn and compare the answers in order.
 */
package io.mbody360.tracker.login.password

import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.login.password.forgot.ForgotPasswordPresenter
import io.mbody360.tracker.login.password.forgot.ForgotPasswordView
import io.mbody360.tracker.network.NetworkModule
import io.mbody360.tracker.network.OkHttpInterceptorsModule
import io.mbody360.tracker.utils.SharedPrefsConstants
import it.obleria.fitbit.retrofit.RxErrorHandlingCallAdapterFactory
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Forgot password against the backend stand-in (the reset codes go through ResetPasswordActivity in StartFlowTest). */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordPresenterTest {
    private lateinit var server: MBodyStubServer
    private lateinit var api: MBodyRestApi
    /**
     * Callbacks append in arrival order: "sent" for codeSent and the message for showError, where
     * a null message appears as "null".
     */
    private val answers = mutableListOf<String>()

    private val view = object : ForgotPasswordView {
        override fun codeSent() { answers += "sent" }
        override fun showError(message: String?) { answers += "$message" }
    }

    @Before
    fun setUp() {
        // Walks up from the working directory to the first folder that contains stubs; if there is
        // none, dir turns null and the !! throws.
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        server = MBodyStubServer(File(dir, "stubs/io/mbody360/stub/server/seed.json"), 0)
        server.start()
        val app = RuntimeEnvironment.getApplication()
        val prefs = RxSharedPreferences.create(app.getSharedPreferences("test", 0))
        // The stub's URL is stored under CURRENT_SERVER_URL in the same preferences that are
        // handed to the interceptor and the client.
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
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to ten seconds, sleeping 10 ms and running the main looper each round so that
     * results posted there reach the view. It returns the list even when fewer than count answers
     * came, and leaves the assertion to report the gap.
     */
    private fun awaitAnswers(count: Int): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (answers.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answers
    }

    @Test
    fun forgotPasswordSendsACodeToAKnownAddressOnly() {
        val presenter = ForgotPasswordPresenter(api).apply { bindView(view) }
        presenter.sendCode("client@example.com")
        // Waiting for the first answer before the second request keeps the order of the answers
        // fixed.
        awaitAnswers(1)
        presenter.sendCode("nobody@example.com")
        // An address the seeded server does not know gets showError with a message naming that
        // address.
        assertEquals(listOf("sent", "No account for nobody@example.com"), awaitAnswers(2))
    }
}
