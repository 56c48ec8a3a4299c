package io.mbody360.tracker.track

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.TrackModel
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.track.fragments.TrackDayFragment
import io.mbody360.tracker.ui.dialogs.CustomDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Logs in against the backend stand-in (today is day 3 of its track) and opens a tracking screen
 * from the day overview's button, as the app does.
 */
abstract class TrackDailySupport : TrackScreenSupport() {
    val userModel get() = MBodyApplication[app].appComponent().userModel()
    lateinit var main: MainActivity

    fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean): List<T> =
        (if (type.isInstance(root) && test(type.cast(root)!!)) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type, test) } else emptyList())

    /** Clicks the screen's button in today's overview and starts the screen with the intent it sends. */
    fun <T : Activity> open(screen: Class<T>): ActivityController<T> {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var button: View? = null
        idleUntil {
            val day = main.supportFragmentManager.fragments.filterIsInstance<TrackDayFragment>().firstOrNull()
            button = day?.view?.findViewWithTag(screen.simpleName)
            button != null
        }
        button!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(screen, intent).setup()
    }

    /** Lays the screen's list out and clicks the first row whose text starts with text. */
    fun clickRow(screen: Activity, text: String) {
        val list = screen.findViewById<RecyclerView>(R.id.list)
        var row: TextView? = null
        idleUntil {
            list.measure(0, 0); list.layout(0, 0, 320, 3000)
            row = find(list, TextView::class.java) { it.text.startsWith(text) }.firstOrNull()
            row != null
        }
        row!!.performClick()
    }

    /** Types value into the dialog on screen and saves it. */
    fun enter(value: String) {
        val dialog = ShadowDialog.getLatestDialog() as CustomDialog
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        find(root, EditText::class.java).first().setText(value)
        dialog.saveBtn.performClick()
    }

    /** Reads today's entries as the app does (off the main thread) until read gives a value. */
    fun <T> today(read: (TrackDayWithTrack) -> T?): T? {
        val model = TrackModel(userModel)
        var value: T? = null
        idleUntil {
            value = Observable.fromCallable { read(model.getTrackDay(3).toBlocking().first()) }
                .subscribeOn(Schedulers.io()).toBlocking().first()
            value != null
        }
        return value
    }
}
