/*
 * Runs a one-second countdown in the background, posts a notification showing the starting time as
 * mm:ss, and reports each remaining second over a local broadcast with the SECONDS_TO_GO action.
 * onStartCommand reads the starting count and schedules a TimerTask. Each tick decrements the
 * count unless paused, broadcasts it, and at zero calls finish, which cancels the timer,
 * broadcasts a finished flag, plays a sound and stops the service. Pause and resume arrive as
 * local broadcasts, and resume may replace the remaining count. Bound clients reach the service
 * instance through LocalBinder.
 */
package io.mbody360.tracker.track.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.mbody360.tracker.R
import io.mbody360.tracker.track.activities.TrackMeditationActivity
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class TimerService : Service() {
    companion object {
        /**
         * Doubles as the notification id, so showNotification posts and onDestroy cancels the same
         * notification.
         */
        private val NOTIFICATION = R.string.app_name
        private const val CHANNEL_ID = "timer_notifications_channel"
        const val RESUME = "resume"
        const val PAUSE = "meditation_pause"
        const val SECONDS_TO_GO = "meditation_seconds_to_go"
        const val EXTRA_FINISHED = "finished"
        const val EXTRA_SECONDS = "seconds"
    }

    /**
     * Remaining seconds, written both by the Timer's background thread and by the resume receiver.
     */
    @Volatile
    private var secondsToCount: Int = 0
    private val mBinder: IBinder = LocalBinder()
    /**
     * A cancelled Timer can't be reused, so this instance counts only until finish or onDestroy
     * cancels it.
     */
    private val timer = Timer()
    @Volatile
    private var isPaused = false
    /**
     * Assigned in onCreate, which runs before onStartCommand and onDestroy use it.
     */
    private lateinit var manager: NotificationManager

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    override fun onCreate() {
        Timber.i("Service created")
        manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        LocalBroadcastManager.getInstance(this).registerReceiver(
                pauseReceiver, IntentFilter(PAUSE))
        LocalBroadcastManager.getInstance(this).registerReceiver(
                resumeReceiver, IntentFilter(RESUME))
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing extra defaults to 0; an extra of 300 is shown as 05:00.
        secondsToCount = intent.getIntExtra(EXTRA_SECONDS, 0)

        // Notification channels exist only from API 26, and notifications posted there must name
        // one, so the channel is created before showNotification runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = CHANNEL_ID
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)

            val notificationManager: NotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
        // Posted once with the starting time; the text is not refreshed on later ticks.
        showNotification(secondsToCount)
        Timber.i("Received start")
        // Delay 0 and period 1000 ms make the first tick run at once, so a count of 3 broadcasts
        // 2, 1 and 0 at about 0, 1 and 2 seconds, and finish runs on the third tick.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Uses the same monitor as the resume receiver, so a resume cannot change the
                // count halfway through a tick.
                synchronized(this@TimerService) {
                    if (!isPaused) {
                        secondsToCount--
                        Timber.i("Seconds to go : %d", secondsToCount)
                        broadcastSecondsToCount(secondsToCount)
                        if (secondsToCount == 0) {
                            finish()
                        }
                    }
                }
            }
        }, 0, 1000)
        // If the process is killed, the system restarts the service with the same intent, so the
        // countdown starts again from the original EXTRA_SECONDS value.
        return START_REDELIVER_INTENT
    }

    /**
     * Sent on every unpaused tick, including the one that reaches 0, before the separate finished
     * broadcast.
     */
    private fun broadcastSecondsToCount(secondsToCount: Int) {
        val bm = LocalBroadcastManager.getInstance(this)
        val intent = Intent(SECONDS_TO_GO)
        intent.putExtra(EXTRA_SECONDS, secondsToCount)
        bm.sendBroadcast(intent)
    }

    /**
     * Shares the SECONDS_TO_GO action with the per-second updates, so receivers tell the two apart
     * by EXTRA_FINISHED, which tick intents lack.
     */
    private fun broadcastTimerFinished() {
        val bm = LocalBroadcastManager.getInstance(this)
        val intent = Intent(SECONDS_TO_GO)
        intent.putExtra(EXTRA_FINISHED, true)
        bm.sendBroadcast(intent)
    }

    /**
     * Runs on the timer thread while holding the service lock; cancelling the Timer from inside
     * its own task lets the current run complete and stops all later ones.
     */
    private fun finish() {
        timer.cancel()
        broadcastTimerFinished()
        playAlarmSound()
        stopSelf()
    }

    /**
     * Calling timer.cancel again after finish has no further effect; the notification is removed
     * here.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pauseReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resumeReceiver)
        timer.cancel()
        manager.cancel(NOTIFICATION)
    }

    /**
     * Gives bound clients in the same process direct access to the service instance.
     */
    inner class LocalBinder : Binder() {
        val service: TimerService
            get() = this@TimerService
    }

    /**
     * Show a notification while this service is running.
     */
    private fun showNotification(time: Int) {
        // Example: 125 seconds gives 2 and 5, shown as 02:05.
        val minutes = time / 60
        val seconds = time % 60
        val text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

        val contentIntent: PendingIntent

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Tapping the notification opens TrackMeditationActivity.
            contentIntent = PendingIntent.getActivity(this@TimerService, 0,
                    Intent(this, TrackMeditationActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE)
        } else {
            contentIntent = PendingIntent.getActivity(this@TimerService, 0,
                    Intent(this, TrackMeditationActivity::class.java), 0)
        }

        // Create notification to be displayed while the service runs
        val builder = Notification.Builder(this)
        builder.setSmallIcon(R.drawable.ic_notification_mbody)
        builder.setTicker(text)
        builder.setWhen(System.currentTimeMillis())
        builder.setContentTitle(getText(R.string.track_meditation))
        builder.setContentText(text)
        builder.setContentIntent(contentIntent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID)
        }

        val notification = builder.build()
        manager.notify(NOTIFICATION, notification)
    }

    /**
     * Play sound indicating that timer has finished
     */
    private fun playAlarmSound() {
        // The player is released by the completion listener after playback, or in the catch block
        // when setup throws IOException.
        val player = MediaPlayer()
        try {
            val descriptor = resources.openRawResourceFd(R.raw.meditation_notification)
            // The asset descriptor can be closed as soon as setDataSource returns, so it is closed
            // here even if that call fails.
            try {
                player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            } finally {
                descriptor.close()
            }
            // Plays on the notification stream, so the notification volume applies.
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION)
            player.setOnCompletionListener { it.release() }
            // prepare blocks until the player is ready, and this runs on the timer thread through
            // finish.
            player.prepare()
            player.start()
        } catch (e: IOException) {
            player.release()
            Timber.e("Could not play alarm sound")
        }
    }


    /**
     * Only sets the flag, so the remaining count is kept and later ticks skip their decrement.
     */
    private val pauseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isPaused = true
        }
    }

    private val resumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            synchronized(this@TimerService) {
                // A resume intent may carry EXTRA_SECONDS to replace the remaining count. Without
                // it the count stays unchanged.
                secondsToCount = intent.getIntExtra(EXTRA_SECONDS, secondsToCount)
                isPaused = false
            }
        }
    }
}
