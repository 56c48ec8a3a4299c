/*
 * Runs an intermittent-fasting timer as a foreground service and reports its progress through
 * notifications, local broadcasts and LiveData. onStartCommand writes the fast's day, start time
 * and state to SharedPreferences unless a fast is already marked as running. It then derives the
 * elapsed seconds from the stored start, saves an entry with an empty end date, shows the ongoing
 * notification and starts a once-per-second tick. The tick updates the notification and observers,
 * and when the goal is reached it shows a completion notification and plays a sound. A local PAUSE
 * broadcast stops the tick, saves the entry with its end date, clears the stored state and stops
 * the service. The timer values live in the companion object, so they are shared with any code
 * that reads them and outlast one service instance within the process.
 */
package io.mbody360.tracker.track.services

import android.annotation.SuppressLint
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.TrackModel
import io.mbody360.tracker.extensions.sendReportToCrashlytics
import io.mbody360.tracker.main.others.TimeHelper
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.workers.tracking.IntermittentFastingTrackingWorker

import java.io.IOException
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import rx.Observable
import rx.schedulers.Schedulers

import timber.log.Timber

class IntermittentFastingTimerService : LifecycleService() {

    private var manager: NotificationManager? = null
    /**
     * One builder serves both the ongoing and the completion notification, so
     * showEndFastingNotification overwrites the ticker and text the tick had set.
     */
    var builder = NotificationCompat.Builder(this, FASTING_NOTIFICATION)

    /**
     * The running tick coroutine, kept so that timerCoroutine starts no second loop on a repeated
     * onStartCommand and so that stopTimer can cancel it.
     */
    private var timerJob : Job? = null

    companion object {
        private const val NOTIFICATION_ID = 44

        @JvmField
        val SECONDS_TO_GO = "seconds_to_go"

        @JvmField
        val PAUSE = "pause"

        @JvmField
        val FASTING_NOTIFICATION = "fasting_channel"

        /**
         * Elapsed fasting seconds: set from the stored start in onStartCommand, raised by one on
         * each tick and set back to zero by removeSharedPref.
         */
        var seconds : Float = 0f

        /**
         * Read in onCreate to build TrackModule and used as the fast's day when no "fasting_day"
         * is stored, so it must be set before the service is created.
         */
        var dayNumber: Int = 0

        /**
         * Goal that the tick and fastingFinishState compare seconds against; this class only reads
         * it.
         */
        var currentGoalValueInSeconds : Float = 0F

        var isTimerStarted = false

        var currentPlanDayTrack = -1

        /**
         * Pairs the formatted elapsed time with the raw seconds; posted on every tick and by
         * reset.
         */
        var tickChanged = MutableLiveData<Pair<String, Float>>()

        /**
         * Holds (running, start date, end date); startFasting posts an empty end date and
         * stopTimer posts the real one with running false.
         */
        var timerStarted = MutableLiveData<Triple<Boolean, String, String>>()

        var fastingCompleted = MutableLiveData<Int>()

        var startDate : String = ""
        var endDate : String = ""

        /**
         * Copies currentPlanDayTrack's value at initialisation (-1 unless changed first) and does
         * not follow later changes to it.
         */
        var currentTrackDayPage : Int = currentPlanDayTrack

        /**
         * Posts the current seconds, which are zero after removeSharedPref, so observers show the
         * cleared timer.
         */
        fun reset() {
            tickChanged.postValue(Pair(TimeHelper().convertSecondsHHMMSSString(seconds), seconds))
        }

        /**
         * Clearing "fasting_switch" makes the next onStartCommand record a fresh start instead of
         * resuming the old one.
         */
        fun removeSharedPref(sp: SharedPreferences, resetTimer: Boolean) {
            sp.edit().remove("fasting_day").apply()
            sp.edit().remove("fasting_started_time").apply()
            sp.edit().remove("fasting_current_time").apply()
            sp.edit().remove("fasting_state").apply()
            sp.edit().remove("fasting_switch").apply()
            seconds = 0F
            if (resetTimer) {
                reset()
            }
        }

        /**
         * With a goal of 57600: 57601 seconds gives congratulations; 55000 leaves 2600 (≤ 3600)
         * and gives so close; 50000 leaves 7600 and gives try again. Exactly 57600 gives so close
         * because the first test is strict.
         */
        fun fastingFinishState() : Int =
                if (seconds > currentGoalValueInSeconds)
                    R.string.fasting_congratulations
                else
                    if (currentGoalValueInSeconds - seconds <= 3600)
                        R.string.fasting_so_close
                    else if (currentGoalValueInSeconds - seconds> 3600)
                        R.string.fasting_try_again
                    else
                        R.string.empty
    }

    @Inject
    lateinit var trackModel : TrackModel
    @Inject
    lateinit var timeHelper: TimeHelper

    /**
     * Per instance, so the completion notification and sound fire once per instance; a new
     * instance that resumes past the goal fires them again on its first tick.
     */
    private var hasShownFinishNotif = false

    private val mBinder = LocalBinder()
    /**
     * Lets a client bound in the same process reach this service instance directly.
     */
    inner class LocalBinder : Binder() {
        val service: IntermittentFastingTimerService
            get() = this@IntermittentFastingTimerService
    }

    lateinit var sp: SharedPreferences

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService needs its super call here so the lifecycle moves on when the service is
        // bound.
        super.onBind(intent)
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        Timber.i("Service created")
        manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(pauseReceiver, IntentFilter(PAUSE))

        MBodyApplication[applicationContext]
                .appComponent()
                .plus(TrackModule(dayNumber))
                .inject(this)
    }

    /**
     * START_STICKY lets the system recreate the service with a null intent; the intent is not
     * read, and the stored start lets the count resume.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        sp = applicationContext.getSharedPreferences(applicationContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        Timber.i("Received fasting start")

        if (!sp.getBoolean("fasting_switch", false)) {
            sp.edit().putInt("fasting_day", dayNumber).apply()
            sp.edit().putLong("fasting_started_time", Calendar.getInstance().timeInMillis).apply()
            sp.edit().putString("fasting_state", "started").apply()
            sp.edit().putBoolean("fasting_switch", true).apply()
        }

        // The elapsed time is taken from the stored start, so a restarted service continues the count.
        seconds = ((Calendar.getInstance().timeInMillis - sp.getLong("fasting_started_time", Calendar.getInstance().timeInMillis)) / 1000).toFloat()

        // startFasting posts and saves the start, showNotification puts the service in the
        // foreground, then the tick begins.
        startFasting()
        showNotification()
        timerCoroutine()

        return START_STICKY
    }

    /**
     * Runs on the main dispatcher, so seconds and the builder are changed on one thread;
     * lifecycleScope cancels the loop when the service is destroyed.
     */
    private fun timerCoroutine() {
        if (timerJob == null || timerJob?.isActive == false)
            timerJob = lifecycleScope.launch(Dispatchers.Main) {
                while (true) {
                    // The elapsed time is set from the stored start in onStartCommand and then
                    // counted one tick per loop, and
                    // it lives in the companion object, so it outlasts a single service instance
                    // in the same process.
                    seconds += 1

                    // After completion the finish text stays in place instead of being replaced by
                    // the running count.
                    if (!hasShownFinishNotif) {
                        builder.setContentText(getString(R.string.current_fasting, timeHelper.convertSecondsHHMMSSString(seconds), timeHelper.convertSecondsHHMMSSString(currentGoalValueInSeconds)))
                        manager!!.notify(NOTIFICATION_ID, builder.build())
                    }

                    broadcastSeconds()
                    setCurrentTime()

                    // With a goal of 57600, the tick that brings seconds to 57600 shows the finish
                    // notification once.
                    if (seconds >= currentGoalValueInSeconds && !hasShownFinishNotif) {
                        hasShownFinishNotif = true
                        showFinishNotification()
                    }

                    // The count advances per tick, not from the clock, so it can drift from real
                    // time until the next onStartCommand recomputes it from the stored start.
                    delay(1000L)
                }
            }
    }

    private fun showFinishNotification() {
        showEndFastingNotification()
        Timber.d("Intermittent fasting completed!")
        playAlarmSound()
    }

    private fun setCurrentTime() {
        tickChanged.postValue(Pair(timeHelper.convertSecondsHHMMSSString(seconds), seconds))
    }

    /**
     * Local broadcast with action SECONDS_TO_GO and the elapsed seconds as the float extra
     * "seconds".
     */
    private fun broadcastSeconds() {
        val intent = Intent(SECONDS_TO_GO)
        intent.putExtra("seconds", seconds)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pauseReceiver)
    }

    /**
     * Any local broadcast with the PAUSE action cancels every notification posted through manager
     * and ends the fast.
     */
    private val pauseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (manager != null)
                manager!!.cancelAll()

            stopTimer()
        }
    }

    @SuppressLint("NewApi")
    private fun showNotification() {
        createNotificationChannel()

        val currentFastingText = timeHelper.convertSecondsHHMMSSString(seconds)
        val timerGoalText = timeHelper.convertSecondsHHMMSSString(currentGoalValueInSeconds)

        // From M on the intent is made immutable, a flag that S and later require.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
            }

        builder
            .setSmallIcon(R.drawable.ic_notification_mbody)
            .setTicker(currentFastingText)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(getText(R.string.track_intermittent_fasting))
            .setContentText(getString(R.string.current_fasting, currentFastingText, timerGoalText))
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(FASTING_NOTIFICATION)
        }
        val notification: Notification = builder.build()

        // On S and later a refused foreground start is reported and swallowed, so the service and
        // tick go on without foreground status.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                startForeground(NOTIFICATION_ID, notification)
            } catch (ex: ForegroundServiceStartNotAllowedException) {
                ex.sendReportToCrashlytics()
            }
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Uses the same ID as the ongoing notification, so it replaces it; setOnlyAlertOnce(false)
     * lets this update alert even though the ongoing one was set to alert once.
     */
    private fun showEndFastingNotification() {
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
            }

        builder
            .setSmallIcon(R.drawable.ic_notification_mbody)
            .setTicker(getString(R.string.fasting_completed_ticker))
            .setWhen(System.currentTimeMillis())
            .setContentTitle(getText(R.string.track_intermittent_fasting))
            .setContentText(getString(R.string.fasting_completed))
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(FASTING_NOTIFICATION)
        }
        val notification = builder.build()

        manager!!.notify(NOTIFICATION_ID, notification)
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.intermittent_Fasting_notifications)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(FASTING_NOTIFICATION, name, importance)
            // Register the channel with the system
            val notificationManager = getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun stopTimer() {
        // The end time is written first and read back below to build the end date.
        sp.edit().putLong("fasting_current_time", Calendar.getInstance().timeInMillis).apply()
        sp.edit().putString("fasting_state", "stopped").apply()
        sp.edit().putBoolean("fasting_switch", false).apply()

        isTimerStarted = false
        timerJob?.cancel()

        val millisecondsStarted = sp.getLong("fasting_started_time", 0)
        val calendarStarted = Calendar.getInstance()
        calendarStarted.timeInMillis = millisecondsStarted

        val startTimeYear = timeHelper.format(calendarStarted.get(Calendar.YEAR))
        // Calendar.MONTH counts from zero, so a start in March reads 2 and is written as 3.
        val startTimeMonth = timeHelper.format(calendarStarted.get(Calendar.MONTH) + 1)
        val startTimeDay = timeHelper.format(calendarStarted.get(Calendar.DAY_OF_MONTH))
        val startTimeHour = timeHelper.format(calendarStarted.get(Calendar.HOUR_OF_DAY))
        val startTimeMinute = timeHelper.format(calendarStarted.get(Calendar.MINUTE))
        val startTimeSecond = timeHelper.format(calendarStarted.get(Calendar.SECOND))

        calendarStarted.timeInMillis = sp.getLong("fasting_current_time", Calendar.getInstance().timeInMillis)

        val endTimeYear = timeHelper.format(calendarStarted.get(Calendar.YEAR))
        val endTimeMonth = timeHelper.format(calendarStarted.get(Calendar.MONTH) + 1)
        val endTimeDay = timeHelper.format(calendarStarted.get(Calendar.DAY_OF_MONTH))
        val endTimeHour = timeHelper.format(calendarStarted.get(Calendar.HOUR_OF_DAY))
        val endTimeMinute = timeHelper.format(calendarStarted.get(Calendar.MINUTE))
        val endTimeSecond = timeHelper.format(calendarStarted.get(Calendar.SECOND))

        val formattedStartDate = "$startTimeYear-$startTimeMonth-$startTimeDay $startTimeHour:$startTimeMinute:$startTimeSecond"
        val formattedEndDate = "$endTimeYear-$endTimeMonth-$endTimeDay $endTimeHour:$endTimeMinute:$endTimeSecond"
        val dayTimerIsRunningFrom = getDayTimerIsRunningFrom()

        // Observers get the day first, then the triple with running false and both dates.
        fastingCompleted.postValue(dayTimerIsRunningFrom)
        startDate = formattedStartDate
        endDate = formattedEndDate
        timerStarted.postValue(Triple(isTimerStarted, startDate, endDate))

        // With no stored day and dayNumber left at 0, nothing is saved. The save runs on the IO
        // scheduler, and success schedules the tracking worker with the service as context.
        if (dayTimerIsRunningFrom > 0) {
            Observable.just(trackModel)
                .doOnNext { t ->
                    t.saveIntermittentFastingEntry(
                        dayTimerIsRunningFrom,
                        formattedStartDate,
                        formattedEndDate
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    IntermittentFastingTrackingWorker.scheduleJob(this)
                }, {
                    Timber.e("Error on saving intermittent fasting entry", it.message)
                })
        }

        // Stored state is cleared in every case; the zero is posted only for an earlier day, e.g.
        // day 3 with page 5 posts it, day 5 with page 5 does not.
        removeSharedPref(sp, dayTimerIsRunningFrom < currentTrackDayPage)

        // Removes the notification and ends the service, which leads to onDestroy unregistering
        // the receiver.
        stopForeground(true)
        stopSelf()
    }

    private
    /**
     * The raw resource is read through its offset and length inside the package file; the
     * descriptor may be closed once setDataSource returns, and the player frees itself when
     * playback finishes.
     */
    fun playAlarmSound() {
        try {
            val attr = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

            val afd : AssetFileDescriptor = resources.openRawResourceFd(R.raw.meditation_notification)
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            mediaPlayer.setAudioAttributes(attr)
            mediaPlayer.prepare()
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        } catch (e: IOException) {
            Timber.e("Could not play alarm sound")
        }
    }

    /**
     * Prefers the day stored at the start of the fast, so a stored 4 is used even if dayNumber has
     * since become 6.
     */
    private fun getDayTimerIsRunningFrom() = sp.getInt("fasting_day", -1).let {
        if (it != -1) it else dayNumber
    }

    /**
     * Runs on every onStartCommand, so a restarted service saves the start entry again with the
     * same start date. The save runs on the IO scheduler and failures are only logged.
     */
    private fun startFasting() {
        isTimerStarted = true

        val millisecondsStarted = sp.getLong("fasting_started_time", 0)
        val calendarStarted = Calendar.getInstance()
        calendarStarted.timeInMillis = millisecondsStarted

        val startTimeYear = timeHelper.format(calendarStarted.get(Calendar.YEAR))
        val startTimeMonth = timeHelper.format(calendarStarted.get(Calendar.MONTH) + 1)
        val startTimeDay = timeHelper.format(calendarStarted.get(Calendar.DAY_OF_MONTH))
        val startTimeHour = timeHelper.format(calendarStarted.get(Calendar.HOUR_OF_DAY))
        val startTimeMinute = timeHelper.format(calendarStarted.get(Calendar.MINUTE))
        val startTimeSecond = timeHelper.format(calendarStarted.get(Calendar.SECOND))

        val formattedStartDate = "$startTimeYear-$startTimeMonth-$startTimeDay $startTimeHour:$startTimeMinute:$startTimeSecond"
        val formattedEndDate = ""

        startDate = formattedStartDate
        endDate = formattedEndDate

        timerStarted.postValue(Triple(isTimerStarted, startDate, endDate))

        Observable.just(trackModel)
                .map {
                    t ->
                    t.saveIntermittentFastingEntry(getDayTimerIsRunningFrom(), formattedStartDate, formattedEndDate)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e(it, "Error on saving intermittent fasting entry") })
    }
}
