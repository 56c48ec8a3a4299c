/*
 * Holds two labelled text fields and forwards each one's text after every change to its own
 * callback. When a click callback is set, a tap on the first field reports its text parsed as hour
 * and minute. Setters only store values; afterSetup then applies focusability and builds both
 * labels, so it must run after them. Label text joins a string resource with the unit that the
 * unit system gives for the field's parameter type. setValue writes only when the text differs,
 * which keeps the cursor in place and avoids echoing the same value back through the callbacks.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.DoubleEditTextViewBinding
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.adapters.InputItem

/**
 * Two labelled fields side by side (time and quantity, or THC and CBD). A first field with a
 * click listener is picked, not typed: a tap reports the shown "hour:minute" (-1, -1 when empty).
 * Each field's label shows the unit of its parameter, except the second one's when only the
 * quantity is shown.
 */
class DoubleEditTextView(context: Context) : FrameLayout(context) {

    private val binding = DoubleEditTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var units: EMBUnitSystem? = null
    private var parameterFirst: InputItem? = null
    private var parameterSecond: InputItem? = null
    private var firstLabel = 0
    private var secondLabel = 0
    private var showOnlyQuantity = false
    private var clickListenerFirst: ((Int, Int) -> Unit)? = null
    private var listenerFirst: ((String) -> Unit)? = null
    private var listenerSecond: ((String) -> Unit)? = null

    init {
        binding.inputFirst.addTextChangedListener(watcher { listenerFirst?.invoke(it) })
        binding.inputSecond.addTextChangedListener(watcher { listenerSecond?.invoke(it) })
        // The tap handler reads clickListenerFirst at click time, so a tap does nothing while it
        // is null.
        binding.inputFirst.setOnClickListener { clickListenerFirst?.let { pickTime(it) } }
    }

    private fun watcher(listener: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = listener(s.toString())
    }

    private fun pickTime(listener: (Int, Int) -> Unit) {
        // Examples: "08:30" gives (8, 30) and "8:30:15" gives (8, 30). An empty string, "8:" or
        // ":30" leave fewer than two parts and give (-1, -1).
        val parts = binding.inputFirst.text.toString().split(":").filter { it.isNotEmpty() }
        if (parts.size >= 2) listener(parts[0].toInt(), parts[1].toInt()) else listener(-1, -1)
    }

    fun setUnits(units: EMBUnitSystem) {
        this.units = units
    }

    fun setParameterFirst(parameter: InputItem?) {
        parameterFirst = parameter
    }

    fun setParameterSecond(parameter: InputItem?) {
        parameterSecond = parameter
    }

    fun setFirstLabel(label: Int) {
        firstLabel = label
    }

    fun setSecondLabel(label: Int) {
        secondLabel = label
    }

    fun setFirstHint(hint: Int) {
        // 0 means no hint and leaves the current one in place.
        if (hint != 0) binding.inputFirst.setHint(hint)
    }

    fun setSecondHint(hint: Int) {
        if (hint != 0) binding.inputSecond.setHint(hint)
    }

    fun setShowOnlyQuantity(showOnlyQuantity: Boolean) {
        this.showOnlyQuantity = showOnlyQuantity
    }

    fun setIsReadOnly(isReadOnly: Boolean) {
        binding.inputFirst.isEnabled = !isReadOnly
        binding.inputSecond.isEnabled = !isReadOnly
    }

    fun setFirstValue(value: CharSequence?) = setValue(binding.inputFirst, value)

    fun setSecondValue(value: CharSequence?) = setValue(binding.inputSecond, value)

    private fun setValue(input: EditText, value: CharSequence?) {
        // A null value is compared as an empty string, so setting null on an empty field does
        // nothing.
        if (input.text.toString() != (value?.toString() ?: "")) input.setText(value)
    }

    fun setClickListenerFirst(listener: ((Int, Int) -> Unit)?) {
        clickListenerFirst = listener
    }

    fun setListenerFirst(listener: ((String) -> Unit)?) {
        listenerFirst = listener
    }

    fun setListenerSecond(listener: ((String) -> Unit)?) {
        listenerSecond = listener
    }

    fun afterSetup() {
        // With a click callback the first field cannot take focus, so a tap goes to the click
        // callback rather than into typing.
        binding.inputFirst.isFocusable = clickListenerFirst == null
        binding.labelFirst.text = labelText(firstLabel, parameterFirst)
        // In quantity-only mode the second label is built without a parameter, so it shows no
        // unit.
        binding.labelSecond.text = labelText(secondLabel, if (showOnlyQuantity) null else parameterSecond)
    }

    private fun labelText(label: Int, parameter: InputItem?): String {
        val text = if (label != 0) context.getString(label) else ""
        val unit = parameter?.let { units?.getTypeUnit(it.inputType())?.unit }
        // Example: label "Dose" with unit "mg" gives "Dose (mg)", while label 0 with unit "mg"
        // gives " (mg)". A null or empty unit leaves the label text alone.
        return if (unit.isNullOrEmpty()) text else "$text ($unit)"
    }
}
