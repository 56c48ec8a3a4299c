/*
 * Keeps setter-supplied state (units, input helper, item, scale bands, callbacks and read-only
 * flags) and renders it only when afterSetup is called, so every setter must run before
 * afterSetup. Taps on the row and on the non-focusable value field share one handler. That handler
 * honours the read-only flags and passes the current value and unit text to the listener. The
 * information button's visibility and its click both depend on whether a product-detail listener
 * is given.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.ViewInputItemBinding
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.getConvertedValue

/**
 * A tracking row whose value is edited in a dialog: it shows the label and the value in the
 * user's units (the pain index: the name of its band on the plan's scale), and a tap reports the
 * item, its value and label.
 */
class DialogItemView(context: Context) : FrameLayout(context) {

    /**
     * Inflates the layout and attaches it to this view, so the binding's root is the child row.
     */
    private val binding = ViewInputItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var units: EMBUnitSystem? = null
    private var inputHelper: InputHelper? = null
    private var parameter: InputItem? = null
    private var scaleItems: List<SlideView.ScaleItem> = emptyList()
    private var listener: ((InputItem, Float, String) -> Unit)? = null
    private var readOnly = false
    private var isAlwaysClickable = false

    init {
        // Keeping the field out of focus means a tap reaches onClick instead of starting text
        // entry.
        binding.value.isFocusable = false
        binding.root.setOnClickListener { onClick() }
        binding.value.setOnClickListener { onClick() }
    }

    fun setUnits(units: EMBUnitSystem) {
        this.units = units
    }

    fun setInputHelper(inputHelper: InputHelper) {
        this.inputHelper = inputHelper
    }

    fun setParameter(parameter: InputItem) {
        this.parameter = parameter
    }

    fun setScaleItems(scaleItems: List<SlideView.ScaleItem>) {
        this.scaleItems = scaleItems
    }

    fun setListener(listener: ((InputItem, Float, String) -> Unit)?) {
        this.listener = listener
    }

    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    fun setIsAlwaysClickable(isAlwaysClickable: Boolean) {
        this.isAlwaysClickable = isAlwaysClickable
    }

    fun setProductDetailListener(listener: (() -> Unit)?) {
        // A null listener hides the button. The click lambda invokes the listener null-safely, so
        // in that case a click does nothing.
        binding.information.visibility = if (listener == null) View.GONE else View.VISIBLE
        binding.information.setOnClickListener { listener?.invoke() }
    }

    fun afterSetup() {
        // Nothing is rendered until both the item and the units are set.
        val item = parameter ?: return
        val units = units ?: return
        binding.text.text = item.label()
        val value = item.value()
        // Only pain-index items get a band. The value is truncated to an Int and matched against
        // inclusive from..to ranges, and the first match wins: 6.8 becomes 6 and falls in a band
        // 5..7.
        val band = value?.takeIf { item.itemTags() == "(pain_index)" }?.let { v -> scaleItems.firstOrNull { v.toInt() in it.from..it.to } }
        // A band name takes precedence. With no value the text is null. Otherwise the value is
        // converted to the user's units, or left null when no input helper is set.
        val text = when {
            band != null -> band.name
            value == null || !item.hasValue() -> null
            else -> inputHelper?.let { getConvertedValue(units, it, value.toString(), item.inputType()) }
        }
        binding.value.setText(text)
        // The unit label appears only beside a numeric value, so a band name or an empty field
        // shows no unit.
        binding.unit.text = if (band == null && text != null) units.getUnit(item.inputType()) else ""
        // The select prompt shows whenever the value text is null or empty.
        binding.select.visibility = if (text.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.summary.text = if (item.hasSummary()) item.summary() else ""
        binding.root.setHasValue(item.hasValue())
    }

    private fun onClick() {
        val item = parameter ?: return
        // A read-only row ignores taps unless isAlwaysClickable is also set.
        if (readOnly && !isAlwaysClickable) return
        // An unset value is reported as 0. The unit argument is whatever the unit label shows now,
        // which is empty for a band or an empty field.
        listener?.invoke(item, item.value() ?: 0F, binding.unit.text.toString())
    }
}
