/*
 * Shows two labelled numeric fields that share one unit and reports them together. One TextWatcher
 * is attached to both fields, so an edit in either one sends the listener a Pair of (first,
 * second) floats read through valueOf. setupView fills in the labels, the unit and both starting
 * values, and setListener installs or clears the callback.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.DialogInputDoubleViewBinding
import io.mbody360.tracker.extensions.isNumeric
import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.ui.dialogs.holders.DoubleInputHolder

/**
 * Two numeric fields of DoubleInputDialog; every edit reports both values as a pair.
 */
class InputDoubleDialogView(context: Context) : FrameLayout(context) {

    private val binding = DialogInputDoubleViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: ((Pair<Float, Float>) -> Unit)? = null

    init {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both fields are re-read on each edit, not just the one that changed, so the pair
                // always matches the current text of both.
                listener?.invoke(Pair(valueOf(binding.inputFirst.text), valueOf(binding.inputSecond.text)))
            }
        }
        binding.inputFirst.addTextChangedListener(watcher)
        binding.inputSecond.addTextChangedListener(watcher)
    }

    fun setupView(holder: DoubleInputHolder) {
        binding.labelFirst.text = holder.labelFirst
        binding.labelSecond.text = holder.labelSecond
        binding.unit.text = holder.unit
        binding.inputFirst.setText(holder.firstValue.toString())
        binding.inputSecond.setText(holder.secondValue.toString())
    }

    fun setListener(listener: ((Pair<Float, Float>) -> Unit)?) {
        this.listener = listener
    }

    private fun valueOf(text: CharSequence?): Float {
        val value = text.toString().normalizeNumber()
        // Text that fails isNumeric after normalizeNumber yields 0F and never reaches toFloat,
        // which would throw NumberFormatException on unparseable input.
        return if (value.isNumeric()) value.toFloat() else 0F
    }
}
