/*
 * Drives the app's start screens under Robolectric against an MBodyStubServer built from seed.json
 * with port 0, whose baseUrl() each test writes into the app's shared preferences before any
 * activity reads it. Robolectric records started activities without launching them. So each test
 * builds a screen, acts on its views, takes the intent that screen started, and builds the next
 * screen from that intent. Waiting is done by polling: idleUntil runs the main looper and sleeps
 * until a condition holds or ten seconds pass, so replies on other threads can arrive. The helpers
 * stack in order: login, then signInAndFinishOnboarding, then loginWithFingerprintOn.
 */
package io.mbody360.tracker.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.R
import io.mbody360.tracker.login.LoginActivity
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity
import io.mbody360.tracker.login.terms.TermsActivity
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.more.ui.activities.SupplementsActivity
import io.mbody360.tracker.onboarding.activities.OnboardingActivity
import io.mbody360.tracker.onboarding.fragments.OnboardingGoalsFragment
import io.mbody360.tracker.onboarding.models.GoalInputView
import io.mbody360.tracker.planselection.PlanSelectionActivity
import io.mbody360.tracker.profile.ProfileActivity
import io.mbody360.tracker.utils.SharedPrefsConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/**
 * The start flow as the app runs it, against the backend stand-in on a free port (set in the
 * developer settings' server URL). Waits on MBodyApplication: move it and StartScreens to
 * src/test/java once the component compiles, and put android:name=".MBodyApplication" on the
 * manifest's <application>.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so every test gets its own server.
     */
    private val server = MBodyStubServer(seed(), 0)

    private fun seed(): File {
        // Walks up from the working directory to the first ancestor that holds a stubs directory,
        // so the seed is found from anywhere below it.
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        return File(dir, "stubs/io/mbody360/stub/server/seed.json")
    }

    private fun serverUp() {
        server.start()
        // Must run before the first activity is built; commit() writes synchronously, so the URL
        // is in place when a screen reads it.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putString(SharedPrefsConstants.CURRENT_SERVER_URL, server.baseUrl()).commit()
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Returns on success or at the deadline without failing, so a timeout shows up as the
        // failure of the assertion that follows.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets other threads, such as the server's replies, make progress
            // between looper runs.
            Thread.sleep(10)
        }
    }

    private fun nextScreen(activity: Activity): String? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so a later call yields a later start.
        idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        // Null when nothing started within the wait, which makes the caller's assertEquals report
        // the expected class name.
        return next?.component?.className
    }

    /**
     * Searches depth-first in tree order. A ViewGroup is only descended into and is never matched
     * itself, so type must be a leaf view class.
     */
    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): List<T> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type, test) }
        else if (type.isInstance(root) && test(type.cast(root)!!)) listOf(type.cast(root)!!) else emptyList()

    /**
     * Matches the displayed text of a string resource and throws NoSuchElementException if no such
     * button is on screen.
     */
    private fun button(activity: Activity, text: Int) =
        find(activity.window.decorView, Button::class.java) { it.text == activity.getString(text) }.first()

    private fun login(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.email.setText(email)
        login.password.setText(password)
        // The click only sends the request; callers wait for its outcome.
        login.signIn.performClick()
        return login
    }

    @Test
    fun freshInstallGoesFromSplashThroughTheStandInsTermsToLogin() {
        serverUp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(TermsDisclaimerActivity::class.java.name, nextScreen(splash))
        // The splash only recorded this intent, so the disclaimer is built here by hand.
        val terms = Robolectric.buildActivity(TermsDisclaimerActivity::class.java).setup().get()
        button(terms, R.string.terms_read).performClick()
        assertEquals(TermsActivity::class.java.name, nextScreen(terms))
        val page = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        // Depends on the layout: the WebView must be the second child of the content view's first
        // child, or the cast fails.
        val web = (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as WebView
        assertEquals(server.baseUrl() + "pages/terms", shadowOf(web).lastLoadedUrl)
        // Accept is looked up on the disclaimer activity built earlier, which must then start
        // login.
        button(terms, R.string.terms_accept).performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(terms))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        serverUp()
        val login = login("client@example.com", "wrong")
        idleUntil { login.passwordLayout.error != null }
        // The expected text is the message sent in the server's reply.
        assertEquals("Wrong email or password", login.passwordLayout.error.toString())
    }

    /** The screen that a started intent names, as the app opens it, once the main looper has run. */
    private fun open(intent: Intent): Activity {
        // Building with the started intent passes its extras to the new screen; the idle runs work
        // posted during setup.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun startedBy(activity: Activity): Intent {
        var next: Intent? = null
        idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        // Throws if nothing started within ten seconds, where nextScreen returns null.
        return next!!
    }

    /** Onboarding's pages once loaded, the pager moved to the page at [page] as a swipe would. */
    private fun onboardingAt(onboarding: Activity, page: (Int) -> Int): ViewPager2 {
        val pager = onboarding.findViewById<ViewPager2>(R.id.pager)
        // Pages are added after loading, so this waits for at least one before reading itemCount.
        idleUntil { (pager.adapter?.itemCount ?: 0) > 0 }
        // page receives the page count. With five pages, { it - 1 } moves to index 4 and { 0 }
        // stays on the first.
        pager.currentItem = page(pager.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        return pager
    }

    /** The first sign-in lands on onboarding, which goes on to main from the OK of its last page. */
    private fun signInAndFinishOnboarding() {
        val first = startedBy(login("client@example.com", "tracker"))
        // Comparing pairs checks the target and the first_time extra in one assertion; an absent
        // extra reads as false and fails.
        assertEquals(OnboardingActivity::class.java.name to true, first.component!!.className to first.getBooleanExtra("first_time", false))
        val onboarding = open(first)
        onboardingAt(onboarding) { it - 1 }
        find(onboarding.window.decorView, Button::class.java) { it.text == onboarding.getString(android.R.string.ok) }.last().performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(onboarding))
    }

    @Test
    fun firstSignInLandsOnOnboardingAndALaterOneOnMain() {
        serverUp()
        signInAndFinishOnboarding()
        // A second sign-in after onboarding starts a screen that in turn must start MainActivity.
        val later = open(startedBy(login("client@example.com", "tracker")))
        assertEquals(MainActivity::class.java.name, nextScreen(later))
    }

    /** Signs in and finishes onboarding, turns the profile's fingerprint switch on, then opens login again. */
    private fun loginWithFingerprintOn(): LoginActivity {
        signInAndFinishOnboarding()
        val profile = open(Intent(app, ProfileActivity::class.java))
        // A lambda, so each call searches the current tree; the switch is the one whose parent
        // holds a text view with id text showing the fingerprint label.
        val switch = { find(profile.window.decorView, SwitchCompat::class.java) {
            (it.parent as View).findViewById<TextView>(R.id.text).text == profile.getString(R.string.profile_fingerprint_sign_in) } }
        idleUntil { switch().isNotEmpty() }
        switch().first().performClick()
        return open(Intent(app, LoginActivity::class.java)) as LoginActivity
    }

    @Test
    fun fingerprintSignInWithTheSwitchOnReachesMain() {
        serverUp()
        val login = loginWithFingerprintOn()
        // Completes the prompt that the reopened login screen showed; the screen it starts must go
        // on to main.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val onboarding = open(startedBy(login))
        assertEquals(MainActivity::class.java.name, nextScreen(onboarding))
    }

    @Test
    fun cancelledFingerprintPromptStaysOnLogin() {
        serverUp()
        val login = loginWithFingerprintOn()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling must leave login usable, so sign-in stays enabled and the activity is not
        // finishing.
        assertEquals(listOf(true, false), listOf(login.signIn.isEnabled, login.isFinishing))
    }

    @Test
    fun controlsShowTheirImagesAndWords() {
        serverUp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.findViewById<ImageView>(R.id.logo).drawable)
        // Waits for the splash to route before signing in; where it goes is not checked here.
        nextScreen(splash)
        val onboarding = open(startedBy(login("client@example.com", "tracker")))
        val pager = onboardingAt(onboarding) { 0 }
        val arrows = find(onboarding.findViewById<View>(R.id.pager_indicator), ImageButton::class.java)
        assertTrue(arrows.size == 2 && arrows.all { it.drawable != null })
        // On the first page only the right arrow shows, and it goes on to the next page.
        arrows.single { it.visibility == View.VISIBLE }.also { assertSame(arrows.last(), it) }.performClick()
        assertEquals(1, pager.currentItem)
        val supplements = open(Intent(app, SupplementsActivity::class.java))
        lateinit var row: TextView
        // Polls until a text view reading Omega-3 appears and keeps it in row through also.
        idleUntil { find(supplements.window.decorView, TextView::class.java) { it.text == "Omega-3" }.firstOrNull()?.also { row = it } != null }
        row.performClick()
        val supplement = open(startedBy(supplements))
        assertEquals(supplement.getString(R.string.buy), supplement.findViewById<Button>(R.id.button).text)
    }

    @Test
    fun onboardingGoalsRowsHaveWidthAndFastingHoursShowAsEntered() {
        serverUp()
        val onboarding = open(startedBy(login("client@example.com", "tracker")))
        onboardingAt(onboarding) { 1 }
        val goals = (onboarding as OnboardingActivity).supportFragmentManager.fragments.filterIsInstance<OnboardingGoalsFragment>()
            .first().requireView().findViewById<RecyclerView>(R.id.list)
        // Goal labels are text views with id text whose grandparent is a GoalInputView; re-run on
        // each call because rows can be rebound.
        val labels = { find(goals, TextView::class.java) { it.id == R.id.text && it.parent.parent is GoalInputView } }
        idleUntil { labels().isNotEmpty() }
        // Scrolling to the last row binds it too, so the width check covers the rows now attached.
        goals.scrollToPosition(goals.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        // A row spans the list, and its 0dp label with it.
        assertTrue(labels().all { it.width > 0 && (it.parent.parent as View).width == (it.parent.parent.parent as View).width })
        val fasting = { (labels().first { it.text == "Fasting" }.parent as View).findViewById<EditText>(R.id.value) }
        fasting().requestFocus()
        fasting().setText("14")
        fasting().clearFocus()
        // Waits until the field shows something other than the typed 14, then requires it to parse
        // back to 14, so 14.0 passes and 1.4 fails.
        idleUntil { fasting().text.toString() != "14" }
        assertEquals(14f, fasting().text.toString().toFloat())
    }

    @Test
    fun userWithoutATrackReachesPlanSelection() {
        serverUp()
        // This seed user must go straight from login to plan selection, with no onboarding in
        // between.
        assertEquals(PlanSelectionActivity::class.java.name, nextScreen(login("newclient@example.com", "tracker")))
    }

    @Test
    fun downServerShowsTheRetryDialog() {
        // serverUp is not called, and nothing here listens at this URL, so the splash's request
        // must fail and show its retry dialog.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putString(SharedPrefsConstants.CURRENT_SERVER_URL, "http://127.0.0.1:9/api/").commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun resetPasswordTakesCodeAndPasswordBackToLoginAndShowsTheCodesMessages() {
        serverUp()
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // Sends the code with the password as both entry and confirmation, then polls for a
        // snackbar whose text equals message; returns whether it appeared in time.
        fun answer(code: String, password: String, message: Int): Boolean {
            reset.send(code, password, password)
            val expected = reset.getString(message)
            val shown = { find(reset.window.decorView, TextView::class.java) {
                it.id == com.google.android.material.R.id.snackbar_text && it.text.toString() == expected }.isNotEmpty() }
            idleUntil(shown)
            return shown()
        }
        assertTrue(answer("731004", "newPassword1", R.string.reset_pass_code_expired))
        assertTrue(answer("000000", "newPassword1", R.string.reset_pass_invalid_code))
        // A code that is accepted below still gets the password error when sent with a weak
        // password.
        assertTrue(answer("482913", "weak", R.string.login_error_invalid_password))
        reset.send("482913", "newPassword1", "newPassword1")
        assertEquals(LoginActivity::class.java.name, nextScreen(reset))
    }
}
