/*
 * Shows one numeric field with a label and a unit hint. After each edit it reports the typed
 * number, converted by InputHelper for the field's input type. The unit system maps the field's
 * input type to a unit that supplies both the hint text and the conversion type, and the undefined
 * input type skips both. Setters only store values and afterSetup writes the hint, so it must
 * follow them.
 */
package io.mbody360.tracker.ui.dialogs.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.DialogInputViewBinding
import io.mbody360.tracker.extensions.isNumeric
import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.other.InputHelper

/**
 * One numeric field of InputDialog. The text is shown in the user's unit; each edit is reported
 * converted back to the stored (neutral) unit.
 */
class InputDialogView(context: Context) : FrameLayout(context) {

    private val binding = DialogInputViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var units: EMBUnitSystem? = null
    private var inputHelper: InputHelper? = null
    private var fieldInputType = 0
    private var textListener: ((Float) -> Unit)? = null

    init {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().normalizeNumber()
                // Text is normalized first and dropped if it still is not numeric, so the callback
                // only gets a Float derived from parsed text.
                if (text.isNumeric()) textListener?.invoke(neutralValue(text.toFloat()))
            }
        })
    }

    fun setText(text: CharSequence?) {
        // Rewrites the field only when the text differs, which keeps the cursor in place and stops
        // the watcher from reporting the same value again. Null counts as empty.
        if (binding.input.text.toString() != text?.toString() ?: "") binding.input.setText(text)
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    fun setUnits(units: EMBUnitSystem) {
        this.units = units
    }

    fun setInputHelper(inputHelper: InputHelper) {
        this.inputHelper = inputHelper
    }

    fun setFieldInputType(inputType: Int) {
        fieldInputType = inputType
    }

    fun setTextListener(listener: ((Float) -> Unit)?) {
        textListener = listener
    }

    fun afterSetup() {
        binding.hint.text = typeUnit()?.unit ?: ""
    }

    private fun typeUnit(): EMBUnitSystem.InputTypeUnit? =
        if (fieldInputType == EMBInputType.EMBInputTypeUndefined.number) null else units?.getTypeUnit(fieldInputType)

    private fun neutralValue(value: Float): Float {
        // Without a type unit, or when the helper is missing or returns null, the typed value is
        // reported unchanged.
        val type = typeUnit()?.type ?: return value
        return inputHelper?.getNeutralValueForInputType(type, value) ?: value
    }
}
