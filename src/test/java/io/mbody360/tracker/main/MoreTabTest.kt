/*
 * Runs the More tab's rows under Robolectric against the plan and account data that
 * TrackScreenSupport sets up, opening each row's screen from the intent that openFromMore returns.
 * Most steps load asynchronously, so each test waits with idleUntil before it asserts. The
 * documents screen hands its download to DownloadService, which the test has to start by hand.
 * pickPastPlan makes a choice that later screens in the same test read back, so the Goals and
 * plan-screen checks depend on calling it first. text() lays the window out so that list rows
 * exist before their texts are collected.
 */
package io.mbody360.tracker.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.main.ui.activities.PlanActivity
import io.mbody360.tracker.more.ui.activities.DocumentsActivity
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.planselection.PlanSelectionActivity
import io.mbody360.tracker.planselection.models.PlanView
import io.mbody360.tracker.profile.ProfileActivity
import io.mbody360.tracker.services.DownloadService
import io.mbody360.tracker.track.TrackScreenSupport
import io.mbody360.tracker.webView.WebViewActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More tab's rows, on what the sign-in downloads from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest : TrackScreenSupport() {

    /** The texts that a screen shows, laid out. */
    private fun text(activity: Activity): List<String> {
        val root = activity.window.decorView
        // measure(0, 0) passes MeasureSpec UNSPECIFIED. The fixed 480 by 4000 layout is tall
        // enough for lists to bind their rows, and only bound rows have TextViews to collect.
        root.measure(0, 0); root.layout(0, 0, 480, 4000)
        return find(root, TextView::class.java).map { it.text.toString() }
    }

    @Test
    fun myDocumentsListsAndOpensThePlansDocument() {
        // setup() runs the activity through create, start and resume, so its list is built before
        // row() searches it for the letter.
        val documents = Robolectric.buildActivity(DocumentsActivity::class.java, openFromMore(R.string.my_documents)).setup().get()
        tap(row(documents, "Welcome letter"))
        // Robolectric records started services without running them. The intent the tap started is
        // therefore replayed into a built DownloadService, and startCommand(0, 1) passes no flags
        // and start id 1.
        Robolectric.buildService(DownloadService::class.java, shadowOf(documents).nextStartedService).create().startCommand(0, 1)
        // This is a var because idleUntil's lambda assigns it. The wait ends at the first started
        // activity, which must be a view of the downloaded file.
        var opened: Intent? = null
        idleUntil { opened = shadowOf(documents).nextStartedActivity; opened != null }

        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The file is read from the external cache, or from the internal cache when
        // externalCacheDir is null.
        assertEquals("Welcome to your plan. Drink water with every meal.",
            File(app.externalCacheDir ?: app.cacheDir, "documents/welcome.txt").readText())
    }

    @Test
    fun profileShowsTheClientsNameAndTheSupportMailThePractice() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, openFromMore(R.string.more_profile)).setup().get()
        // The row is found by the client's first name, and it must also hold a TextView whose text
        // is the full name.
        assertTrue(find(row(profile, "Cleo"), TextView::class.java).any { it.text == "Cleo Park" })

        // The support row's intent carries the mail intent in Intent.EXTRA_INTENT, and that mail's
        // body text must name the practice.
        val mail = openFromMore(R.string.more_support).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Lane Wellness"))
    }

    @Test
    fun termsRowLoadsTheStandInsPage() {
        val page = Robolectric.buildActivity(WebViewActivity::class.java, openFromMore(R.string.profile_terms_of_use)).setup().get()
        // Only the URL handed to the WebView is checked here. It is fetched below with
        // URL.readText and also serves as the assertion's failure message.
        val url = shadowOf(find(page.window.decorView, WebView::class.java).first()).lastLoadedUrl

        assertTrue(url, URL(url).readText().contains("Terms of use"))
    }

    /** Picks the past plan "Gentle 14" in plan selection and returns the main screen it opens. */
    private fun pickPastPlan(): Intent {
        val selection = Robolectric.buildActivity(PlanSelectionActivity::class.java, openFromMore(R.string.more_plan_selection)).setup().get()
        // Plan selection fills its list asynchronously, so the test waits for the past plan's
        // title before it searches the PlanView items.
        idleUntil { "Gentle 14" in text(selection) }
        val past = find(selection.window.decorView, PlanView::class.java).first { "Gentle 14" in find(it, TextView::class.java).map { t -> t.text } }
        // Returns the intent the tap started, which the callers use to build the next activity.
        return click(selection, past)
    }

    @Test
    fun pastPlanPickedInPlanSelectionShowsItsDays() {
        val main = Robolectric.buildActivity(MainActivity::class.java, pickPastPlan()).setup().get()
        // The day counter's text ends with the plan's length, so the suffix " of 14" shows that
        // the picked plan's days have loaded.
        idleUntil { text(main).any { it.endsWith(" of 14") } }

        // A finished plan shows its last day, which is day 14 of 14 formatted from the same string
        // resource. The collected texts double as the failure message.
        assertTrue(text(main).toString(), text(main).containsAll(listOf("Gentle 14", app.getString(R.string.track_day_s_of_s, "14", "14"))))
    }

    /** "Gentle 14" tracks sleep alone and has no pre- or post-plan day. */
    @Test
    fun pastPlanListsOnlyTheGoalsItTracksAndItsPlanScreenStaysUp() {
        // Only the side effect matters here: Goals and the plan screen read the picked plan, and
        // the returned intent is dropped.
        pickPastPlan()
        val goals = Robolectric.buildActivity(GoalsActivity::class.java, openFromMore(R.string.more_goals)).setup().get()
        idleUntil { "Sleep" in text(goals) }
        assertTrue(text(goals).toString(), "Sleep" in text(goals) && "Water" !in text(goals) && "Movement" !in text(goals))

        // A failed load must not reach the main thread's uncaught-exception handler, which ends the app.
        var crash: Throwable? = null
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The recording handler turns what would be a crash into a value, which is checked after
        // the original handler is back.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val plan = Robolectric.buildActivity(PlanActivity::class.java).setup().get()
            // Fifty idles with 10 ms sleeps give background work about half a second to post its
            // results or errors to the main looper.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            // The list must end up empty while the screen stays alive.
            assertEquals(0, plan.list.adapter!!.itemCount)
        } finally {
            // This runs in finally so that a failed assertion doesn't leave the recorder installed
            // for later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertNull(crash)
    }
}
