/*
 * Epoxy row for a countdown: seconds is the full length, updateTimer records the seconds left, and
 * the bound view is redrawn on each state change. Start, pause or resume and stop buttons forward
 * taps to the Controls callbacks; the owner then reports back through setIsCounting, setIsPause
 * and updateTimer. The view is kept only between bind and unbind, so refreshes stop once it is
 * recycled.
 */
package io.mbody360.tracker.track.models

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.airbnb.epoxy.EpoxyModel

import io.mbody360.tracker.R

import java.util.Locale

/**
 * The meditation countdown over seconds: start, pause/resume and stop go to controls, the running
 * service reports the time left through updateTimer.
 */
class TimerModel(
    private val isReadOnly: Boolean,
    private val controls: Controls
) : EpoxyModel<View>() {

    interface Controls {
        fun onStartTimer()
        fun onPauseTimer(pause: Boolean)
        fun onStopTimer()
    }

    var seconds: Int = 0
    /**
     * Null until the first updateTimer; then the display and countedSeconds use it, e.g. seconds
     * 300 and 120 left count 180.
     */
    private var secondsLeft: Int? = null
    private var counting = false
    private var paused = false
    private var view: View? = null

    /** Seconds counted since the start. */
    val countedSeconds: Long
        get() = (seconds - (secondsLeft ?: seconds)).toLong()

    init {
        id("timer")
    }

    fun setIsCounting(isCounting: Boolean) {
        counting = isCounting
        // Starting clears a pause so the pause button reads pause again.
        if (isCounting) paused = false
        refresh()
    }

    fun setIsPause(isPause: Boolean) {
        paused = isPause
        refresh()
    }

    fun isCounting() = counting

    fun updateTimer(secondsLeft: Int) {
        this.secondsLeft = secondsLeft
        refresh()
    }

    private fun refresh() {
        view?.let { bind(it) }
    }

    override fun getDefaultLayout() = R.layout.item_meditation_timer

    override fun bind(view: View) {
        this.view = view
        val left = secondsLeft ?: seconds
        // Minutes and seconds, two digits each: 125 left shows 02:05.
        view.findViewById<TextView>(R.id.timer_time).text =
            String.format(Locale.US, "%02d:%02d", left / 60, left % 60)
        view.findViewById<Button>(R.id.timer_start).apply {
            isEnabled = !isReadOnly && !counting && seconds > 0
            setOnClickListener { controls.onStartTimer() }
        }
        view.findViewById<Button>(R.id.timer_pause).apply {
            isEnabled = counting
            setText(if (paused) R.string.timer_resume else R.string.timer_pause)
            // Sends the opposite of the current pause state; the label flips once setIsPause is
            // called back.
            setOnClickListener { controls.onPauseTimer(!paused) }
        }
        view.findViewById<Button>(R.id.timer_stop).apply {
            isEnabled = counting
            setOnClickListener { controls.onStopTimer() }
        }
    }

    override fun unbind(view: View) {
        this.view = null
    }
}
