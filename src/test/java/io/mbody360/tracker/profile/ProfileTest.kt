package io.mbody360.tracker.profile

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.entities.login.LoginModel
import io.mbody360.tracker.ui.dialogs.ChangePasswordDialog
import io.mbody360.tracker.ui.dialogs.fields
import io.mbody360.tracker.utils.SharedPrefsConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rx.schedulers.Schedulers

/** The profile's change-password row, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MBodyStubServer(seed(), 0).apply { start() }

    private fun seed(): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        return File(dir, "stubs/io/mbody360/stub/server/seed.json")
    }

    @After
    fun tearDown() = server.stop()

    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) } else emptyList())

    @Test
    fun changedPasswordReachesTheStandIn() {
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putString(SharedPrefsConstants.CURRENT_SERVER_URL, server.baseUrl()).commit()
        val component = MBodyApplication[app].appComponent()
        component.userModel().login("client@example.com", "tracker").subscribeOn(Schedulers.io()).toBlocking().first()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val root = profile.window.decorView
        root.measure(0, 0); root.layout(0, 0, 480, 2000)
        find(root, Button::class.java).first { it.text == profile.getString(R.string.profile_change) }.performClick()

        val dialog = ShadowDialog.getLatestDialog() as ChangePasswordDialog
        dialog.fields().forEach { it.setText("Newer!5678") }
        dialog.saveBtn.performClick()

        val login = { component.restApi().login(LoginModel.Credentials("client@example.com", "Newer!5678")).toBlocking().first() }
        assertEquals(false, dialog.isShowing)
        val end = System.currentTimeMillis() + 10_000
        var token: String? = null
        while (token == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            token = runCatching { login().token }.getOrNull()
        }
        assertEquals(true, token != null)
    }
}
