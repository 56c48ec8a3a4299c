package io.mbody360.tracker.login.password

import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.entities.login.LoginModel
import io.mbody360.tracker.login.password.forgot.ForgotPasswordPresenter
import io.mbody360.tracker.login.password.forgot.ForgotPasswordView
import io.mbody360.tracker.login.password.reset.ResetPasswordPresenter
import io.mbody360.tracker.login.password.reset.ResetPasswordView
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

/** Forgot and reset password against the backend stand-in (seed codes: 482913 valid, 731004 expired). */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordPresenterTest {
    private lateinit var server: MBodyStubServer
    private lateinit var api: MBodyRestApi
    private val answers = mutableListOf<String>()

    private val view = object : ResetPasswordView, ForgotPasswordView {
        override fun setInputIsValid(isValid: Boolean) {}
        override fun passwordReseted() { answers += "reset" }
        override fun problemsTryingToResetPassword(message: String?, code: Int) { answers += "$code" }
        override fun setCodeInvalidInputError() {}
        override fun resetCodeInputErrors() {}
        override fun codeSent() { answers += "sent" }
        override fun showError(message: String?) { answers += "$message" }
    }

    @Before
    fun setUp() {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        server = MBodyStubServer(File(dir, "stubs/io/mbody360/stub/server/seed.json"), 0)
        server.start()
        val app = RuntimeEnvironment.getApplication()
        val prefs = RxSharedPreferences.create(app.getSharedPreferences("test", 0))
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

    private fun awaitAnswers(count: Int): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (answers.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answers
    }

    @Test
    fun codeAndNewPasswordResetThePassword() {
        val presenter = ResetPasswordPresenter(api).apply { bindView(view) }
        presenter.sendRequestPasswordReset("482913", "newPassword1", "newPassword1")
        assertEquals(listOf("reset"), awaitAnswers(1))
        api.login(LoginModel.Credentials("client@example.com", "newPassword1")).toBlocking().first()
    }

    @Test
    fun expiredWrongCodeAndWeakPasswordComeBackWithTheirCodes() {
        val presenter = ResetPasswordPresenter(api).apply { bindView(view) }
        presenter.sendRequestPasswordReset("731004", "newPassword1", "newPassword1")
        awaitAnswers(1)
        presenter.sendRequestPasswordReset("000000", "newPassword1", "newPassword1")
        awaitAnswers(2)
        presenter.sendRequestPasswordReset("482913", "short", "short")
        assertEquals(listOf("497", "498", "499"), awaitAnswers(3))
    }

    @Test
    fun forgotPasswordSendsACodeToAKnownAddressOnly() {
        val presenter = ForgotPasswordPresenter(api).apply { bindView(view) }
        presenter.sendCode("client@example.com")
        awaitAnswers(1)
        presenter.sendCode("nobody@example.com")
        assertEquals(listOf("sent", "No account for nobody@example.com"), awaitAnswers(2))
    }
}
