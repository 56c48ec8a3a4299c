/*
 * Shows a slider over named bands. setScaleItems sets the range and the end labels, setValue moves
 * the thumb, and the label above the thumb names the band that holds the current position. Only
 * drags by the user reach the listener. Call setScaleItems before setValue, because progress is
 * clamped to the current max, which starts at 0.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar

import io.mbody360.tracker.databinding.DialogSliderViewBinding
import io.mbody360.tracker.track.others.ScaleItem

/**
 * A slider over a named scale (SliderDialog): the ends show the lowest and highest band names,
 * the label above the thumb the band of the current position, and each move is reported.
 */
class SliderDialogView(context: Context) : FrameLayout(context) {

    private val binding = DialogSliderViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var scaleItems: List<ScaleItem> = emptyList()
    private var listener: ((Float) -> Unit)? = null

    init {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                showBand(progress)
                // Programmatic changes, such as those from setValue, update the label but are not
                // reported.
                if (fromUser) listener?.invoke(progress.toFloat())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun setScaleItems(items: List<ScaleItem>) {
        scaleItems = items
        binding.seekBar.max = items.maxOfOrNull { it.to } ?: 0
        binding.minLabel.text = items.minByOrNull { it.from }?.name ?: ""
        binding.maxLabel.text = items.maxByOrNull { it.to }?.name ?: ""
    }

    fun setValue(value: Float) {
        // Truncates the value, so 4.9 lands on 4.
        binding.seekBar.progress = value.toInt()
        showBand(value.toInt())
    }

    fun setListener(listener: ((Float) -> Unit)?) {
        this.listener = listener
    }

    private fun showBand(progress: Int) {
        // Picks the first band whose inclusive range holds progress. With bands 0..3 Low and 4..7
        // Mid, progress 4 shows Mid, and a position that falls in no band shows nothing.
        binding.progressLabel.text = scaleItems.firstOrNull { progress in it.from..it.to }?.name ?: ""
    }
}
