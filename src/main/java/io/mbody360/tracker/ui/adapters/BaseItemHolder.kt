/*
 * Binds an InputItem into a row of name, value and unit views and reports user actions back
 * through an optional listener. bind raises onBind and runs process, then clears the flag. process
 * sets the label, converts the stored value into display text for the current unit system and
 * hands it to setValue. Subclasses must assign the name, value and unit views before any bind, and
 * they supply the hooks that decide the special text, the unit label and its visibility. onClick
 * and onSaveItem do nothing while binding or when the row is read-only.
 */
package io.mbody360.tracker.ui.adapters

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.getConvertedValue

abstract class BaseItemHolder<T: InputItem>(
    itemView: View,
    private val isReadOnly: Boolean,
    private val inputHelper: InputHelper,
    private val listener: InputActionListener<*>?,
    private val units: EMBUnitSystem
): RecyclerView.ViewHolder(itemView) {

    interface InputActionListener<K: InputItem> {
        fun onItemClicked(parameter: InputItem, unit: String, value: Float, position: Int)
        fun onSaveItem(parameter: InputItem, value: Float?, position: Int)
    }

    /**
     * Stops callbacks fired by setText during process from being reported as user input.
     */
    private var onBind = false

    lateinit var current: T

    protected var inputValue: Float = 0.0f

    lateinit var name: TextView
    lateinit var value: EditText
    lateinit var unit: TextView

    fun bind(parameter: T) {
        onBind = true
        current = parameter
        process()
        onBind = false
    }

    abstract fun isDesiredInput() : Boolean
    abstract fun specialTextValue(): String
    abstract fun showSelect(shouldShow: Boolean)
    abstract fun getUnit(type: EMBUnitSystem.InputTypeUnit): String
    abstract fun defaultValueText(): String
    abstract fun isUnitVisible(type: EMBUnitSystem.InputTypeUnit): Int

    open fun process() {
        name.text = current.label()
        val type = units.getTypeUnit(current.inputType())
        val isDesired = isDesiredInput()
        setValue(getValueText(type), type, isDesired)
    }

    open fun setValue(textValue: String?, type: EMBUnitSystem.InputTypeUnit, isSpecialInput: Boolean) {
        var text: String? = textValue

        if(isSpecialInput) {
            text = specialTextValue()
        } else {
            // Only goal rows fall back to defaultValueText, and only when the unit type treats the
            // converted text as empty.
            if(this is GoalItemHolder) {
                if(type.isEmpty(text)) { text = defaultValueText() }
            }
        }

        this.value.setText(text)
        unit.visibility = isUnitVisible(type)
        unit.text = getUnit(type)
        showSelect(this.value.text.isNullOrBlank())
    }

    open fun getValueText(type: EMBUnitSystem.InputTypeUnit, initialValue: String = ""): String? {
        // The stored value is passed as a string together with the unit type's number, so the text
        // shown is in the user's unit system.
        return getConvertedValue(units, inputHelper, current.value().toString(), type.type.number)
    }

    protected fun onClick() {
        if(onBind || isReadOnly) { return }
        listener?.let {
            val type = units.getTypeUnit(current.inputType())
            it.onItemClicked(current, type.unit, inputValue, this.adapterPosition)
        }
    }

    open fun onSaveItem() {
        if(onBind || isReadOnly) { return }
        listener?.onSaveItem(current, neutralValue(), adapterPosition)
    }

    protected fun neutralValue(): Float? {
        val type = units.getTypeUnit(current.inputType())
        return try {
            // Converts the typed text back to the neutral unit. Empty or non-numeric text makes
            // toFloat throw, so null is returned.
            inputHelper.getNeutralValueForInputType(type.type, value.text.toString().toFloat())
        } catch (e: Exception) {
            null
        }
    }
}
