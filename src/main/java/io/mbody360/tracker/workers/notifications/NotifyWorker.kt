/*
 * scheduleNotification enqueues a delayed one-time request under the type's unique work name,
 * carrying the caller's input data. doWork later reads the type and track id from that data and
 * publishes the reminder text for the track's plan. It then asks PlanRemindersHelper for the
 * following reminder. Factory creates the worker with the helper, the publisher and the database.
 */
package io.mbody360.tracker.workers.notifications

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.notifications.NotificationPublisher
import io.mbody360.tracker.notifications.NotificationType
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Posts a scheduled local notification when its delay has passed; for a plan reminder it then
 * schedules the track's next reminder, so reminders follow one another.
 */
class NotifyWorker(
    context: Context,
    params: WorkerParameters,
    private val planRemindersHelper: PlanRemindersHelper,
    private val notificationPublisher: NotificationPublisher,
    private val db: MBodyDatabase
) : Worker(context, params) {

    companion object {
        /**
         * Callers must put the type's int value under NOTIFICATION_TYPE and, for plan reminders,
         * the track id under TRACK_ID.
         */
        const val NOTIFICATION_TYPE = "notification_type"
        const val TRACK_ID = "track_id"

        /** Replaces any pending notification of the same type. */
        @JvmStatic
        fun scheduleNotification(workManager: WorkManager, type: NotificationType, delay: Long, unit: TimeUnit, data: Data) {
            val request = OneTimeWorkRequest.Builder(NotifyWorker::class.java)
                .setInitialDelay(delay, unit)
                .setInputData(data)
                .build()
            workManager.enqueueUniqueWork(type.workerName, ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun doWork(): Result {
        // Only PLAN_REMINDER is handled; any other type ends in failure without posting anything.
        when (NotificationType.fromValue(inputData.getInt(NOTIFICATION_TYPE, -1))) {
            NotificationType.PLAN_REMINDER -> {
                // A missing or deleted track fails the job (the id reads as -1 when absent). No
                // next reminder is scheduled then, so the chain stops.
                val tcp = EMBTrack.getById(db, inputData.getLong(TRACK_ID, -1)) ?: return Result.failure()
                // A plan with no name fills the text with an empty string.
                notificationPublisher.publish(NotificationType.PLAN_REMINDER,
                    applicationContext.getString(R.string.plan_reminder_title),
                    applicationContext.getString(R.string.plan_reminder_text, tcp.track.planName ?: ""))
                // This runs only after publish returns; an exception in publish fails the job and
                // no next reminder is set.
                planRemindersHelper.scheduleNextReminder(tcp, null)
            }
            else -> return Result.failure()
        }
        return Result.success()
    }

    /** Takes what the component binds for it; the worker itself needs only the reminder helper, publisher and database. */
    class Factory @Inject constructor(
        userModel: UserModel,
        private val planRemindersHelper: PlanRemindersHelper,
        supplementsDetailRemindersHelper: SupplementsDetailRemindersHelper,
        sharedPreferences: SharedPreferences,
        private val notificationPublisher: NotificationPublisher,
        private val db: MBodyDatabase
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            NotifyWorker(appContext, params, planRemindersHelper, notificationPublisher, db)
    }
}
