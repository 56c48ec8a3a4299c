/*
 * Slider row for one InputItem. Callers set step size, read-only flag, listener, scaleItems and
 * current, then call process() to configure the seek bar. Scale items map ranges of slider
 * progress to names: the largest `to` becomes the slider maximum, and the names with the lowest
 * `from` and highest `to` become the end labels. While the user drags, the name of the range under
 * the thumb appears above it, and the listener receives the progress multiplied by the step size.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import io.mbody360.tracker.R
import io.mbody360.tracker.ui.adapters.InputItem
import java.util.Collections

class SlideView(context: Context): LinearLayout(context) {

    /**
     * Used as a divisor in process(), so it must be set to a non-zero value before process() runs.
     */
    private var stepSize = 0
    private var listener: ((InputItem, Float) -> Unit)? = null
    private val text: TextView
    private val slider: SeekBar
    private val minLabel: TextView
    private val maxLabel: TextView
    private val progressLabel: TextView
    private var isReadOnly: Boolean = false
    /**
     * Both lateinit properties must be assigned before process(), or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaleItems: List<ScaleItem>
    lateinit var current: InputItem

    /**
     * from and to are inclusive bounds measured in slider progress steps, not in value units.
     */
    data class ScaleItem(
            val name: String,
            val from: Int,
            val to: Int
    )

    init {
        val rootView = inflate(context, R.layout.item_slider, this)
        text = rootView.findViewById(R.id.text)
        slider = rootView.findViewById(R.id.seekBar)
        minLabel = rootView.findViewById(R.id.minLabel)
        maxLabel = rootView.findViewById(R.id.maxLabel)
        progressLabel = rootView.findViewById(R.id.progressLabel)
    }

    fun setStepSize(size: Int) {
        this.stepSize = size
    }

    fun setReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
    }

    fun setOnChange(listener: ((InputItem, Float) -> Unit)?) {
        this.listener = listener
    }

    fun process() {
        slider.isEnabled = !isReadOnly
        // With an empty list the slider maximum is 0.
        val max = if (scaleItems.isNotEmpty()) calculatePositions() else 0
        slider.max = max
        text.setText(current.label())
        val progress = current.value() ?: 0f
        // Converts the stored value to slider steps by truncation: a value of 7.5 with a step size
        // of 2 gives progress 3.
        slider.progress = (progress / stepSize).toInt()
        minLabel.text = if (scaleItems.isNotEmpty()) minLabel() else ""
        maxLabel.text = if (scaleItems.isNotEmpty()) maxLabel() else ""
        // Replaces any previously set listener, so calling process() again does not stack
        // handlers.
        slider.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only user drags update the label and notify the listener; the programmatic
                    // progress set above does neither.
                    val item = currentScaleItem(progress)
                    item?.let { progressLabel.text = it.name }
                    // Measuring with unspecified specs fills in measuredWidth from the content
                    // before the margin uses it.
                    slider.measure(0, 0)
                    progressLabel.measure(0, 0)
                    // Centers the progress label horizontally above the thumb
                    (progressLabel.layoutParams as RelativeLayout.LayoutParams).also {
                        // Worked example: with the thumb center at 100, slider x 16, label width
                        // 60 and thumb width 20, the left margin is 100 + 16 − 20 = 96.
                        it.setMargins(
                            seekBar.thumb.bounds.centerX() +
                                    slider.x.toInt() -
                                    (progressLabel.measuredWidth - seekBar.thumb.bounds.width()) / 2, 0, 0, 0
                        )
                        progressLabel.layoutParams = it
                    }

                    progressLabel.alpha = 1f
                    // Converts progress back to value units: progress 3 with a step size of 5
                    // gives 15f.
                    listener?.invoke(current, (progress * stepSize).toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // After release the label waits 500 ms, then fades out over 300 ms.
                progressLabel.animate().alpha(0f).setDuration(300).startDelay = 500
            }
        })
    }

    /**
     * Returns the first item whose inclusive range contains progress, so where ranges overlap the
     * earlier item wins. It returns null when no range covers progress, and the label then keeps
     * its previous text.
     */
    private fun currentScaleItem(progress: Int): ScaleItem? {
        var scaleItem: ScaleItem? = null
        var index = 0
        while (scaleItem == null && index < scaleItems.size) {
            val currentItem = scaleItems[index]
            if (progress >= currentItem.from && progress <= currentItem.to) {
                scaleItem = currentItem
            }
            index++
        }
        return scaleItem
    }

    private fun minLabel(): String {
        return Collections.min(scaleItems) { o1, o2 ->
            if (o1.from > o2.from) 1
            else if (o1.from < o2.from) -1
            else 0
        }.name
    }

    private fun maxLabel(): String {
        return Collections.max(scaleItems) { o1, o2 ->
            if (o1.to > o2.to) 1
            else if (o1.to < o2.to) -1
            else 0
        }.name
    }

    private fun calculatePositions(): Int {
        // Starting at 0 means that if every `to` is zero or negative, the maximum is 0.
        var highest = 0
        scaleItems.forEach {
            if (it.to > highest) {
                highest = it.to
            }
        }
        return highest
    }
}
