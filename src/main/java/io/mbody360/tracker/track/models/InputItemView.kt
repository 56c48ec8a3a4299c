/*
 * Setters store the unit system, input helper, item and save callback, and afterSetup renders
 * them. The read-only and always-clickable setters instead act directly on the field's enabled
 * state, so their call order matters. The text afterSetup displays is kept in shownText, and save
 * compares the field against it, so an unedited field triggers no callback. Both focus loss and
 * the done key lead to save, the latter by clearing focus.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.ViewInputItemBinding
import io.mbody360.tracker.extensions.hideKeyboard
import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.getConvertedValue

/**
 * A tracking row edited in place: the value is typed in the user's units and saved, converted to
 * the stored units, when the field loses focus or the keyboard's done key is pressed.
 */
class InputItemView(context: Context) : FrameLayout(context) {

    private val binding = ViewInputItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var units: EMBUnitSystem? = null
    private var inputHelper: InputHelper? = null
    private var parameter: InputItem? = null
    private var saveListener: ((InputItem, Float) -> Unit)? = null
    /**
     * Holds the last text shown or saved; save skips its work when the field still equals it.
     */
    private var shownText = ""

    init {
        binding.value.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) save() }
        binding.value.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // clearFocus fires the focus listener above, which saves. Returning true consumes
                // the done action, and other actions return false to keep their default handling.
                context.hideKeyboard(v)
                v.clearFocus()
                true
            } else false
        }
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

    fun setSaveListener(listener: ((InputItem, Float) -> Unit)?) {
        saveListener = listener
    }

    fun setReadOnly(readOnly: Boolean) {
        binding.value.isEnabled = !readOnly
    }

    fun setIsAlwaysClickable(isAlwaysClickable: Boolean) {
        // Only ever re-enables the field: false leaves whatever setReadOnly set, so this must run
        // after setReadOnly to override it.
        if (isAlwaysClickable) binding.value.isEnabled = true
    }

    fun setShouldApplyOpacity(shouldApplyOpacity: Boolean) {
        binding.root.setShouldApplyOpacity(shouldApplyOpacity)
    }

    fun afterSetup() {
        val item = parameter ?: return
        val units = units ?: return
        binding.text.text = item.label()
        val value = item.value()
        // Empty when there is no value or no input helper; otherwise the value is converted to the
        // user's units.
        shownText = if (value == null || !item.hasValue()) "" else
            inputHelper?.let { getConvertedValue(units, it, value.toString(), item.inputType()) } ?: ""
        binding.value.setText(shownText)
        // Unlike the dialog row, the unit label is shown even for an empty field.
        binding.unit.text = units.getUnit(item.inputType())
        binding.select.visibility = View.GONE
        binding.root.setHasValue(item.hasValue())
    }

    private fun save() {
        val item = parameter ?: return
        val text = binding.value.text.toString()
        // An unchanged field, say one still showing 70 from afterSetup, saves nothing.
        if (text == shownText) return
        // Unparsable or empty text stops here without updating shownText, so nothing is saved.
        val value = text.normalizeNumber().toFloatOrNull() ?: return
        // Falls back to the undefined type when the units are unset or have no entry for the
        // item's input type.
        val type = units?.getTypeUnit(item.inputType())?.type ?: EMBInputType.EMBInputTypeUndefined
        // Updated before the callback, so a second focus loss with the same text does not save
        // again.
        shownText = text
        binding.root.setHasValue(true)
        // The input helper converts the value for the looked-up type; without a helper, the value
        // is passed as typed.
        saveListener?.invoke(item, inputHelper?.getNeutralValueForInputType(type, value) ?: value)
    }
}
