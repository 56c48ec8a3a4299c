package io.mbody360.tracker.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBPlanDayReminder
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper
import io.mbody360.tracker.workers.WorkersTestEnvironment
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import io.mbody360.tracker.workers.notifications.NotifyWorker
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlanRemindersTest {
    private val env = WorkersTestEnvironment()

    @After
    fun tearDown() = env.close()

    @Test
    fun reminderIsScheduledForItsTimeAndPostsItsNotification() {
        val helper = PlanRemindersHelper(env.context, env.db)
        env.startWorkManager(mapOf(NotifyWorker::class.java to object : ChildWorkerFactory {
            override fun create(appContext: Context, params: androidx.work.WorkerParameters) =
                NotifyWorker(appContext, params, helper, NotificationPublisher(appContext), env.db)
        }))
        env.context.getSharedPreferences(env.context.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putBoolean("show_supplement_reminders", true).putBoolean("push_notifications_enabled", true).apply()
        val reminderTime = Calendar.getInstance().apply { add(Calendar.MINUTE, 90); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        EMBPlanDayReminder().apply {
            planId = env.plan.id; fromDayNumber = 1; toDayNumber = 21
            time = String.format("%02d:%02d", reminderTime.get(Calendar.HOUR_OF_DAY), reminderTime.get(Calendar.MINUTE))
        }.save(env.db)

        val now = System.currentTimeMillis()
        helper.scheduleNextReminder(EMBTrack.getById(env.db, env.track.id), null)
        val workManager = WorkManager.getInstance(env.context)
        val uniqueName = NotificationType.PLAN_REMINDER.workerName
        while (workManager.getWorkInfosForUniqueWork(uniqueName).get().isEmpty()) Thread.sleep(10)
        val id = workManager.getWorkInfosForUniqueWork(uniqueName).get()[0].id
        val workManagerImpl = WorkManagerImpl.getInstance(env.context)
        val delay = workManagerImpl.workDatabase.workSpecDao().getWorkSpec(id.toString()).initialDelay
        assertEquals((reminderTime.timeInMillis - now).toDouble(), delay.toDouble(), 5000.0)

        // The delay passes: the work counts as enqueued that long ago.
        workManagerImpl.workDatabase.workSpecDao().setPeriodStartTime(id.toString(), System.currentTimeMillis() - delay)
        workManagerImpl.rescheduleEligibleWork()
        env.runMainLooper()
        val notifications = shadowOf(env.context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals(env.context.getString(R.string.plan_reminder_title), notifications[0].extras.getString(Notification.EXTRA_TITLE))
    }
}
