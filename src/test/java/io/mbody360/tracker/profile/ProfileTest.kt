/*
 * Signs in against an MBodyStubServer built from the repository's seed file and then drives rows
 * of the real ProfileActivity. openProfile points the app at the server's base URL, logs in
 * through the app's user model, and then builds the screen. switch() scrolls the profile list the
 * way a person would, so rows are bound and rebound as they scroll in. The Google Fit tests answer
 * the sign-in request through answerGoogleSignIn and feed step data through HistoryClient.hold,
 * which tearDown clears. Checks that depend on background work poll the main looper for up to ten
 * seconds.
 */
package io.mbody360.tracker.profile

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.SignInActivity
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.TrackModel
import io.mbody360.tracker.api.entities.login.LoginModel
import io.mbody360.tracker.profile.views.TextWithSwitchView
import io.mbody360.tracker.ui.dialogs.ChangePasswordDialog
import io.mbody360.tracker.ui.dialogs.fields
import io.mbody360.tracker.utils.SharedPrefsConstants
import java.io.File
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rx.Observable
import rx.schedulers.Schedulers

/** The profile's rows (password, switches, Google Fit), signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One server is created per test instance, started here and stopped in tearDown. openProfile
     * signs in with an account that the seed is expected to hold.
     */
    private val server = MBodyStubServer(seed(), 0).apply { start() }

    private fun seed(): File {
        // Walks up from the working directory until a parent holds a stubs directory, so the seed
        // path resolves from wherever the tests run.
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        return File(dir, "stubs/io/mbody360/stub/server/seed.json")
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the data stored by HistoryClient.hold so that step counts don't carry into the
        // next test.
        HistoryClient.clear()
    }

    /**
     * Searches depth-first, taking the root first if it matches and then each child's subtree in
     * child order.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) } else emptyList())

    private val prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)

    private fun openProfile(): ProfileActivity {
        // commit() writes synchronously, so the server URL is stored before the login below runs.
        prefs.edit().putString(SharedPrefsConstants.CURRENT_SERVER_URL, server.baseUrl()).commit()
        // The login runs on the io scheduler and the test blocks on it, so the session exists
        // before the profile is built.
        MBodyApplication[app].appComponent().userModel().login("client@example.com", "tracker").subscribeOn(Schedulers.io()).toBlocking().first()
        return Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
    }

    /** A switch row of the profile's list, scrolled to from the top as a person would. */
    private fun switch(profile: ProfileActivity, text: Int): SwitchCompat {
        val list = find(profile.window.decorView, RecyclerView::class.java).first()
        val row = { find(list, TextWithSwitchView::class.java).firstOrNull { it.findViewById<TextView>(R.id.text)!!.text == profile.getString(text) } }
        list.scrollToPosition(0)
        var steps = 0
        // Starting from the top, the list scrolls 50 px at a time, idling so that scrolled-in rows
        // get bound. steps++ < 40 allows at most 41 scrolls, about 2050 px, after which row()!!
        // throws.
        do { list.scrollBy(0, 50); shadowOf(Looper.getMainLooper()).idle() } while (row() == null && steps++ < 40)
        return row()!!.findViewById(R.id.switch_view)!!
    }

    /** Google's sign-in screen, started by turning Google Fit on, signs in and answers the profile. */
    private fun answerGoogleSignIn(profile: ProfileActivity) {
        val request = shadowOf(profile).nextStartedActivityForResult
        // The sign-in activity is only created. Its result code and data are read from its shadow
        // and delivered to the profile as the result of its request.
        val screen = shadowOf(Robolectric.buildActivity(SignInActivity::class.java, request.intent).create().get())
        shadowOf(profile).receiveResult(request.intent, screen.resultCode, screen.resultIntent)
        // Idling lets the profile finish handling the sign-in result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pushTurnedOffStaysOffAfterTheListIsRebuilt() {
        val first = openProfile()
        switch(first, R.string.profile_push_notifications).performClick()
        first.finish()
        // The profile opened again builds its list with push on; turned off, its row is bound again on scrolling.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        switch(profile, R.string.profile_push_notifications).performClick()
        // Scrolling down to the Fitbit row and then back to the push row makes the list rebind the
        // push row from its current state.
        switch(profile, R.string.profile_import_data_from_fitbit)
        val shown = switch(profile, R.string.profile_push_notifications).isChecked
        // Reading with a default of true makes a missing key fail. Both the stored value and the
        // shown switch must be off.
        assertEquals(false to false, prefs.getBoolean(SharedPrefsConstants.PUSH_NOTIFICATIONS_ENABLED_KEY, true) to shown)
    }

    @Test
    fun googleFitOffOnOffWorks() {
        val profile = openProfile()
        // Two full cycles check that turning Fit on again after turning it off still signs in.
        repeat(2) {
            switch(profile, R.string.profile_import_data_from_google_fit).performClick()
            answerGoogleSignIn(profile)
            assertNotNull(GoogleSignIn.getLastSignedInAccount(profile))
            switch(profile, R.string.profile_import_data_from_google_fit).performClick()
        }
        // Turning Fit off must clear the last signed-in account and store false for the Google Fit
        // key.
        assertEquals(null to false, GoogleSignIn.getLastSignedInAccount(profile) to prefs.getBoolean(SharedPrefsConstants.GOOGLE_FIT_KEY, true))
    }

    @Test
    fun importedGoogleFitStepsAppearAsAMovementEntry() {
        // Only the hour is set, so the minutes and seconds are kept from the current time.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9) }.timeInMillis
        // The device's Google account (the sign-in stand-in's) walked 6000 steps this morning.
        HistoryClient.hold("user@localhost", DataPoint(DataType.TYPE_STEP_COUNT_DELTA, today, today + 3_600_000, 6000.0))
        val profile = openProfile()
        switch(profile, R.string.profile_import_data_from_google_fit).performClick()
        answerGoogleSignIn(profile)
        val day = TrackModel(MBodyApplication[app].appComponent().userModel())
        // The read runs on the io scheduler. The imported steps are read from the minutes field of
        // the exercise entry named Steps.
        val steps = { Observable.fromCallable { day.getTrackDay(3).toBlocking().first().getExercises().first { it.condition.name == "Steps" }.entry.minutes }
            .subscribeOn(Schedulers.io()).toBlocking().first() }
        val end = System.currentTimeMillis() + 10_000
        // The test polls for up to ten seconds, idling the main looper so that the import's posted
        // work can run.
        while (steps() != 6000 && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6000, steps())
    }

    @Test
    fun changedPasswordReachesTheStandIn() {
        val component = MBodyApplication[app].appComponent()
        val profile = openProfile()
        val root = profile.window.decorView
        root.measure(0, 0); root.layout(0, 0, 480, 2000)
        // The Change button is matched by its text after a layout pass.
        find(root, Button::class.java).first { it.text == profile.getString(R.string.profile_change) }.performClick()

        val dialog = ShadowDialog.getLatestDialog() as ChangePasswordDialog
        // Every field of the dialog gets the same text, so any confirmation field matches the new
        // password.
        dialog.fields().forEach { it.setText("Newer!5678") }
        dialog.saveBtn.performClick()

        val login = { component.restApi().login(LoginModel.Credentials("client@example.com", "Newer!5678")).toBlocking().first() }
        // The dialog must close on save, before the new password has been shown to work.
        assertEquals(false, dialog.isShowing)
        val end = System.currentTimeMillis() + 10_000
        var token: String? = null
        while (token == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Login with the new password fails until the change reaches the server. runCatching
            // turns each failure into null, so the loop retries until the deadline.
            token = runCatching { login().token }.getOrNull()
        }
        assertEquals(true, token != null)
    }
}
