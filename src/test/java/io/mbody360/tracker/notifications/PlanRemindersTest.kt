/*
 * Turns on the push and supplement reminder switches in the real ProfileActivity and checks what
 * WorkManager schedules as a result. runWorkManagerAtOnce wires WorkManager to the app's worker
 * factory and a single-thread executor before the profile opens. The test reads the unique
 * PLAN_REMINDER work's initial delay from WorkManager's own database and compares it with the next
 * reminder time. It then backdates the work so that it is due and triggers it, and expects exactly
 * one notification with the reminder title. The After hook clears the WorkManager delegate again.
 */
package io.mbody360.tracker.notifications

import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.work.impl.WorkManagerImpl
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.profile.ProfileActivity
import io.mbody360.tracker.profile.views.TextWithSwitchView
import io.mbody360.tracker.track.TrackScreenSupport
import io.mbody360.tracker.workers.runWorkManagerAtOnce
import java.util.Calendar
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plan's reminders, downloaded from the stand-in at login, scheduled from the profile's switches. */
@RunWith(RobolectricTestRunner::class)
class PlanRemindersTest : TrackScreenSupport() {

    @After
    fun stopWorkManager() = WorkManagerImpl.setDelegate(null)

    /** Day 4's reminder, tomorrow at 09:45: today (day 3) has only 00:00, already past. */
    private fun nextReminderTime() = Calendar.getInstance().apply {
        // For example, at 14:00 this gives tomorrow at 09:45:00.000, which is 19 h 45 min or
        // 71,100,000 ms ahead.
        add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 9)
        set(Calendar.MINUTE, 45); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun pushAndSupplementRemindersTurnedOnInTheProfileScheduleTheNextReminderWhichPostsItsNotification() {
        // The worker reads the app's database, which refuses the main thread.
        runWorkManagerAtOnce(app, MBodyApplication[app].appComponent().workerFactory(), Executors.newSingleThreadExecutor())
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val root = profile.window.decorView
        // Profile rows appear once the list loads, so each try lays the window out again before
        // searching.
        fun turnOn(text: Int) {
            var row: TextWithSwitchView? = null
            idleUntil {
                root.measure(0, 0); root.layout(0, 0, 480, 2000)
                row = find(root, TextWithSwitchView::class.java)
                    .firstOrNull { row -> find(row, TextView::class.java).any { it.text == profile.getString(text) } }
                row != null
            }
            // The row's first SwitchCompat is the one toggled.
            find(row!!, SwitchCompat::class.java).first().performClick()
        }
        turnOn(R.string.profile_push_notifications)
        turnOn(R.string.profile_supplement_reminders)

        val now = System.currentTimeMillis()
        val workManager = WorkManagerImpl.getInstance(app)
        val uniqueName = NotificationType.PLAN_REMINDER.workerName
        // The switches schedule the work asynchronously, so the test waits until the unique work
        // exists.
        idleUntil { workManager.getWorkInfosForUniqueWork(uniqueName).get().isNotEmpty() }
        val id = workManager.getWorkInfosForUniqueWork(uniqueName).get()[0].id.toString()
        val delay = workManager.workDatabase.workSpecDao().getWorkSpec(id).initialDelay
        // The 5-second tolerance covers the time between scheduling the work and reading now.
        assertEquals((nextReminderTime() - now).toDouble(), delay.toDouble(), 5000.0)

        // The delay passes: the work counts as enqueued that long ago.
        workManager.workDatabase.workSpecDao().setPeriodStartTime(id, System.currentTimeMillis() - delay)
        // Moving the period start back by the whole delay makes the work due now, and
        // rescheduleEligibleWork then lets WorkManager run it.
        workManager.rescheduleEligibleWork()
        val notifications = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications }
        idleUntil { notifications().isNotEmpty() }
        // single() requires exactly one posted notification, and its title must be
        // plan_reminder_title.
        assertEquals(app.getString(R.string.plan_reminder_title), notifications().single().extras.getString(Notification.EXTRA_TITLE))
    }
}
