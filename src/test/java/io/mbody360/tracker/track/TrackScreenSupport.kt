package io.mbody360.tracker.track

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.track.activities.TrackBaseActivity
import io.mbody360.tracker.track.fragments.TrackDayFragment
import io.mbody360.tracker.ui.dialogs.CustomDialog
import io.mbody360.tracker.utils.SharedPrefsConstants
import java.io.File
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Logs in against the backend stand-in on a free port (seed user, today is day 3), opens the day
 * overview on the main screen's tracking tab and the tracking screens from it, and reads the day's
 * entries back from the app's database.
 */
abstract class TrackScreenSupport {
    protected val app = RuntimeEnvironment.getApplication()
    protected val server = MBodyStubServer(seed(), 0)
    protected val db: MBodyDatabase get() = MBodyApplication[app].appComponent().userModel().db
    protected val track: EMBTrack get() = db.embTrackDao().getByServerId("track-1").track
    protected val today = 3

    protected fun seed(): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        return File(dir, "stubs/io/mbody360/stub/server/seed.json")
    }

    @Before
    fun login() {
        server.start()
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putString(SharedPrefsConstants.CURRENT_SERVER_URL, server.baseUrl()).commit()
        MBodyApplication[app].appComponent().userModel().login("client@example.com", "tracker")
            .subscribeOn(Schedulers.io()).toBlocking().first()
    }

    @After
    fun stopServer() = server.stop()

    protected fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    protected fun <T : View> find(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) } else emptyList())

    /** The day overview as MainActivity opens it, once its tracking buttons are there. */
    protected fun overview(): TrackDayFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var day: TrackDayFragment? = null
        idleUntil {
            day = main.supportFragmentManager.fragments.filterIsInstance<TrackDayFragment>().firstOrNull()
            (day?.view?.findViewById<ViewGroup>(io.mbody360.tracker.R.id.track_day_buttons)?.childCount ?: 0) > 0
        }
        return day!!
    }

    /** The screen that the row with this title on the main screen's More tab opens. */
    protected fun openFromMore(title: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.isNotEmpty() }
        main.tabs.selectedItemId = MainActivity.TAB_MORE
        idleUntil { find(main.window.decorView, RecyclerView::class.java).firstOrNull()?.adapter != null }
        return click(main, row(main, app.getString(title)))
    }

    /** Database work off the main thread, as Room requires. */
    protected fun <T> io(work: () -> T): T = Observable.fromCallable(work).subscribeOn(Schedulers.io()).toBlocking().first()

    /** Clicks a view, or the first of its children that listens. */
    protected fun tap(view: View) {
        find(view, View::class.java).first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a view and returns the screen it started. */
    protected fun click(from: Activity, view: View): Intent {
        tap(view)
        var next: Intent? = null
        idleUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /** Builds the screen of a started intent and waits until it has loaded the day. */
    protected fun <T : Activity> open(screen: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        idleUntil { (activity as? TrackBaseActivity)?.progress?.visibility != View.VISIBLE }
        return activity
    }

    /** The screen that the overview's button for it opens. */
    protected fun <T : Activity> openFromOverview(screen: Class<T>): T {
        val day = overview()
        val button = day.requireView().findViewWithTag<View>(screen.simpleName)
        return open(screen, click(day.requireActivity(), button))
    }

    /** The row of a tracking screen's list that shows text. */
    protected fun row(activity: Activity, text: String): View {
        val list = find(activity.window.decorView, RecyclerView::class.java).first()
        var found: View? = null
        // The list may show its first rows before the rest of the screen's data has loaded.
        idleUntil {
            list.measure(0, 0); list.layout(0, 0, 480, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { row -> find(row, TextView::class.java).any { it.text.toString().startsWith(text) } }
            found != null
        }
        return found ?: throw NoSuchElementException("No row starting with $text")
    }

    /** Types a value into a row's field and presses the keyboard's done key, which saves it. */
    protected fun typeInto(row: View, value: String) {
        val field = find(row, EditText::class.java).first()
        field.requestFocus()
        field.setText(value)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun latestDialog(): Dialog {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Types values into a dialog's fields, in order, and presses its save button. */
    protected fun enterAndSave(shown: Dialog, vararg values: String) {
        val dialog = shown as CustomDialog
        val fields = find(dialog.window!!.decorView, EditText::class.java)
        values.forEachIndexed { i, value -> fields[i].setText(value) }
        dialog.saveBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
