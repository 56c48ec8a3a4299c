/*
 * Finds the next future plan reminder for a running track and schedules a single delayed
 * WorkManager notification for it, or cancels that work. scheduleNextReminder checks two
 * preference flags and whether the track has finished. It then works on an Rx io thread, walking
 * plan days from the current day number up to the plan duration. For each day, getNextReminder
 * returns that day's earliest reminder after now, built from the track start date, a day offset
 * and an "HH:mm" time. The first hit is scheduled and the walk stops; cancelScheduledReminder
 * cancels the unique work named by the PLAN_REMINDER type.
 */
package io.mbody360.tracker.notifications.helper

import android.content.Context

import androidx.work.Data
import androidx.work.WorkManager

import io.mbody360.tracker.R
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.db.model.EMBPlanDayReminder
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.notifications.NotificationType
import io.mbody360.tracker.workers.notifications.NotifyWorker

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.schedulers.Schedulers

import timber.log.Timber

class PlanRemindersHelper(private val context: Context, private val db: MBodyDatabase) {
    private val inputFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private val debugFormatter = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
    private val preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    fun scheduleNextReminder(tcp: TrackWithClientAndPlan?, onError: (() -> Unit)?) {
        // Both flags default to false, so nothing is scheduled until the supplement reminders
        // preference is switched on.
        if (!preferences.getBoolean("show_supplement_reminders", false))
            return

        // The let block yields the track only when push is enabled and the track has not finished;
        // otherwise its return leaves scheduleNextReminder at once. A null tcp or track also skips
        // the also block.
        tcp?.track?.let {

            //Add here additional notifications checkers
            val pushNotificationsEnabled = preferences.getBoolean("push_notifications_enabled", false)

            // Only continue when push notifications are enabled and the track is still running
            val finishedDate = it.hasFinished(tcp.plan)
            (it.takeIf { pushNotificationsEnabled && !finishedDate }) ?: return

        }?.also { track ->
            Observable.just(track).map {
                // A null or non-positive day number becomes 1, so the walk starts at the first
                // plan day.
                val currentPlanDayNumber = tcp.currentPlanDayNumber()?.takeIf { it > 0 } ?: 1
                val trackStartDate = try {
                    inputFormatter.parse(track.formattedStartDate)
                } catch (e: ParseException) {
                    Timber.e("Can't parse track start date : %s", track.formattedStartDate)
                    // Ends only this map step: the Observable completes normally, nothing is
                    // scheduled and onError is not called.
                    return@map
                }

                val now = Calendar.getInstance(TimeZone.getDefault())

                // The range is inclusive, and planDayNumber - 1 is the offset from the start date,
                // so day 1 is the start date itself and day 3 is two days later.
                for (planDayNumber in currentPlanDayNumber..track.plan(db).duration!!) {
                    val (nextReminderTime, planDayReminder) = getNextReminder(track, planDayNumber - 1,
                            planDayNumber, now, trackStartDate)

                    // Schedule only a reminder that is still in the future
                    if (planDayReminder != null && now.before(nextReminderTime)) {
                        Timber.d("Scheduling alarm for %s (real time of %s)",
                                debugFormatter.format(nextReminderTime.time), planDayReminder.time)

                        // Prepare data
                        val dataBuilder = Data.Builder()
                                .putInt("notification_type", NotificationType.PLAN_REMINDER.value)
                                .putLong("reminder_id", planDayReminder.id!!)
                                .putLong("track_id", track.id!!)
                        // For example, a reminder at 18:00 with now at 17:30 gives 1,800,000 ms.
                        val delayInMilliseconds = nextReminderTime.timeInMillis - now.timeInMillis
                        val workManager = WorkManager.getInstance(context)
                        NotifyWorker.scheduleNotification(workManager, NotificationType.PLAN_REMINDER,
                                delayInMilliseconds, TimeUnit.MILLISECONDS, dataBuilder.build())

                        // Found the next reminder, so exit the loop
                        break
                    }
                }
            }
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {
                        // Exceptions thrown inside map arrive here, such as a non-numeric hour or
                        // minute in a reminder time, or a null id.
                        onError?.invoke()
                        Timber.e(it.message)
                    })
        }
    }

    /**
     * Returns the earliest reminder for dayNumber that falls strictly after now. If none
     * qualifies, it returns the current time paired with a null reminder, which the caller rejects
     * by its null check.
     */
    private fun getNextReminder(track: EMBTrack, daysSinceStart: Int, dayNumber: Int,
                                now: Calendar, trackStartDate: Date): Pair<Calendar, EMBPlanDayReminder?> {

        var nextReminderTime: Calendar? = null
        var nextReminder: EMBPlanDayReminder? = null

        for (pdr in track.plan(db).remindersForDayNumber(db, dayNumber)) {
            val planDayReminder = pdr.planDayReminder
            val timeSplit = planDayReminder.time.split(":")
            // Only times that split into exactly two parts on ":" are used; others are skipped
            // silently.
            if (timeSplit.size != 2)
                continue

            val calendar = Calendar.getInstance()
            calendar.time = trackStartDate
            // Adding days to DAY_OF_YEAR rolls over into the next month or year as needed.
            calendar.add(Calendar.DAY_OF_YEAR, daysSinceStart)
            calendar.set(Calendar.HOUR_OF_DAY, timeSplit[0].toInt())
            calendar.set(Calendar.MINUTE, timeSplit[1].toInt())
            calendar.set(Calendar.SECOND, 0)

            // Keeps the earliest future time: with reminders at 08:00 and 20:00 and now at 12:00
            // that day, only 20:00 passes after(now) and is chosen. Equal times keep the first one
            // seen.
            if ((nextReminderTime == null || calendar.before(nextReminderTime)) && calendar.after(now)) {
                nextReminderTime = calendar
                nextReminder = planDayReminder
            }
        }

        return Pair(nextReminderTime ?: Calendar.getInstance(), nextReminder)
    }

    fun cancelScheduledReminder() {
        val uniqueWorkName = NotificationType.PLAN_REMINDER.workerName
        WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
    }
}
