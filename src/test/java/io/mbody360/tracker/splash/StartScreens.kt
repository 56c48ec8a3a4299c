/*
 * Walks the app from its launcher activity to the main screen under Robolectric with native
 * graphics, saving a PNG of each screen reached and of each main tab. run() follows a single
 * chain: it builds the activity the current intent names, waits, draws it, lets act() do what a
 * person would, and then takes the next started intent. The loop stops when no activity starts
 * within three seconds, after twelve screens, or once MainActivity and its tabs are saved.
 */
package io.mbody360.tracker.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.R
import io.mbody360.tracker.login.LoginActivity
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.onboarding.activities.OnboardingActivity
import io.mbody360.tracker.utils.SharedPrefsConstants
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the program, not a test (surefire doesn't pick the name): starts the backend stand-in,
 * then the app from its launcher activity under Robolectric, accepts the terms, signs in as the
 * seed user, goes through onboarding and writes a PNG of each screen reached, and of each tab of the
 * main screen, to build/app/target/screens (or -Dscreens=DIR).
 *   mvn -B -o test -Dtest=StartScreens -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreens {

    @Test
    fun run() {
        var root: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(root, "stubs").isDirectory) root = root!!.parentFile
        // The screens system property overrides the default folder; mkdirs creates it if needed.
        val out = File(System.getProperty("screens") ?: File(root, "build/app/target/screens").path).apply { mkdirs() }
        val server = MBodyStubServer(File(root, "stubs/io/mbody360/stub/server/seed.json"), 0).apply { start() }
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putString(SharedPrefsConstants.CURRENT_SERVER_URL, server.baseUrl()).commit()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        // The cap of 12 stops the walk if screens keep starting one another.
        while (intent != null && count < 12) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className)
                .asSubclass(Activity::class.java), intent).setup().get()
            // idle { false } never succeeds, so it always runs the full three seconds and lets
            // loading finish before the shot.
            idle { false }
            // Files are numbered in visit order; for example, a third screen that is LoginActivity
            // becomes 03-LoginActivity.png. Tab shots reuse the main screen's number and add the
            // tab value.
            png(activity, File(out, "%02d-%s.png".format(++count, activity.javaClass.simpleName)))
            if (activity is MainActivity) {
                for (tab in listOf(MainActivity.TAB_PLAN, MainActivity.TAB_REPORTS, MainActivity.TAB_CONTACT, MainActivity.TAB_MORE)) {
                    activity.tabs.selectedItemId = tab
                    idle { false }
                    png(activity, File(out, "%02d-%s-tab%d.png".format(count, activity.javaClass.simpleName, tab)))
                }
                break
            }
            act(activity)
            var next: Intent? = null
            // A null next after the wait ends the loop.
            idle { next = shadowOf(activity).nextStartedActivity; next != null }
            intent = next
        }
        server.stop()
        println("Screens written to $out")
    }

    /** What a person would do on the screen to go on. */
    private fun act(activity: Activity) {
        if (activity is LoginActivity) {
            activity.email.setText("client@example.com")
            activity.password.setText("tracker")
            activity.signIn.performClick()
        }
        if (activity is OnboardingActivity) {
            val pager = activity.findViewById<ViewPager2>(R.id.pager)
            // Jumps straight to the last page, whose OK button the step below clicks.
            pager.currentItem = pager.adapter!!.itemCount - 1
            idle { false }
        }
        // Runs for every screen after the steps above: the last button labelled accept or OK is
        // clicked, if there is one.
        buttons(activity.window.decorView).lastOrNull {
            it.text == activity.getString(R.string.terms_accept) || it.text == activity.getString(android.R.string.ok)
        }?.performClick()
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 3_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun png(activity: Activity, file: File) {
        val view = activity.window.decorView
        // createBitmap rejects a size of zero, so a view that was never laid out still gives a 1×1
        // image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
