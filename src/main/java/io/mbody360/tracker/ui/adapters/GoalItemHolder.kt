/*
 * Shows one goal row with an editable value, its unit and a favourite checkbox, inflated from
 * item_goal_view through newInstance. bind stores the favourites count and resets fastingHours
 * before the base bind runs process. Goals tagged "intermittent_fasting" are displayed in hours
 * with an hours unit and saved back multiplied by 60. convertMinutesToHours fills fastingHours
 * during getValueText, and specialTextValue reads it later in the same bind. The value field saves
 * on focus loss only when its text differs from what bind displayed, and the Done key clears focus
 * to trigger that save.
 */
package io.mbody360.tracker.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ItemGoalViewBinding
import io.mbody360.tracker.extensions.hideKeyboard
import io.mbody360.tracker.extensions.round
import io.mbody360.tracker.extensions.showKeyboard
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.more.ui.models.GoalValue
import io.mbody360.tracker.track.others.CheckableImageView
import io.mbody360.tracker.ui.other.InputHelper

class GoalItemHolder private constructor(
    itemView: View,
    isReadOnly: Boolean,
    inputHelper: InputHelper,
    private val listener: InputActionListener?,
    private val units: EMBUnitSystem
): BaseItemHolder<GoalValue>(itemView, isReadOnly, inputHelper, listener, units) {

    interface InputActionListener: BaseItemHolder.InputActionListener<GoalValue> {
        fun onCheckedChanged(parameter: GoalValue, isChecked: Boolean, position: Int)
        fun onCheckError()
    }

    private val checkBox: CheckableImageView
    val view: View
    /**
     * Count passed to bind. onCheckedChanged refuses a new check when it equals 3.
     */
    private var favourites = 0
    private var fastingHours = 0.0
    private var initialValue: String = ""

    init {
        val binding = ItemGoalViewBinding.bind(itemView)
        checkBox = binding.checkbox
        name = binding.text
        unit = binding.unit
        value = binding.value
        view = binding.view

        // In read-only mode no click listeners are attached, and the checkbox and the value field
        // are both disabled.
        if(!isReadOnly) {
            checkBox.setOnClickListener { onCheckedChanged() }
            view.setOnClickListener { onClickView() }
        }
        checkBox.isEnabled = !isReadOnly
        value.isEnabled = !isReadOnly
        view.isClickable = false
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            isReadOnly: Boolean,
            units: EMBUnitSystem,
            inputHelper: InputHelper,
            listener: InputActionListener
        ): GoalItemHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_goal_view, parent, false)
            return GoalItemHolder(view, isReadOnly, inputHelper, listener, units)
        }
    }

    fun bind(parameter: GoalValue, favourites: Int) {
        this.favourites = favourites
        fastingHours = 0.0
        super.bind(parameter)
    }

    override fun process() {
        super.process()
        // Captured after setValue, so the focus listener compares against the text actually shown,
        // such as "1.5" for a 90-minute fasting goal.
        initialValue = value.text.toString()
        value.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                // Tapping into the field and out again without editing saves nothing.
                if(initialValue != value.text.toString()) { onSaveItem() }
            } else { value.setSelection(value.text.length) }
        }

        value.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                value.context.hideKeyboard(v)
                // Clearing focus fires the focus listener set above, which performs the save.
                v.clearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onSaveItem() {
        // adapterPosition is -1 when the holder is no longer attached to an adapter position, so
        // nothing is saved then.
        if(adapterPosition <= -1) { return }
        if(!checkIfFasting()) { super.onSaveItem() }
        else {
            // Fasting goals are shown in hours but saved in minutes
            val value = neutralValue()?.times(60)
            // A non-numeric entry gives a null neutral value, and that null is passed to the
            // listener unchanged.
            listener?.onSaveItem(current, value, adapterPosition)
        }
    }

    /**
     * Fasting goals take the special-text path in setValue, so their text comes from fastingHours
     * rather than the converted value.
     */
    override fun isDesiredInput(): Boolean = checkIfFasting()

    override fun specialTextValue(): String {
        // When the stored value is 0, getValueText skips the conversion and fastingHours stays 0.0
        // from bind, so the empty default is shown.
        return if(fastingHours > 0) { fastingHours.toString() } else { defaultValueText() }
    }

    override fun getUnit(type: EMBUnitSystem.InputTypeUnit): String {
        return if(!checkIfFasting()) { type.unit }
        else { units.getUnit(EMBInputType.EMBInputTypeHours) }
    }

    override fun getValueText(type: EMBUnitSystem.InputTypeUnit, initialValue: String): String? {
        return if(current.value() == 0.0f || !checkIfFasting()) { super.getValueText(type, "") }
        else {
            // Example: converted text "90" becomes 1.5 hours.
            super.getValueText(type, "")?.let { convertMinutesToHours(it.toDouble()) }
        }
    }

    override fun setValue(textValue: String?, type: EMBUnitSystem.InputTypeUnit, isSpecialInput: Boolean) {
        super.setValue(textValue, type, isSpecialInput)
        // The checkbox follows the item's isFavourite on every bind.
        checkBox.isChecked = current.isFavourite
    }

    override fun defaultValueText(): String = ""
    override fun isUnitVisible(type: EMBUnitSystem.InputTypeUnit): Int = View.VISIBLE
    override fun showSelect(shouldShow: Boolean) {}

    private fun checkIfFasting(): Boolean = current.itemTags().contains("intermittent_fasting")

    private fun convertMinutesToHours(value: Double): String {
        // Keeps the hours in fastingHours for specialTextValue. For example, 90 minutes gives 1.5.
        fastingHours = (value/60.0).round(2)
        return fastingHours.toString()
    }

    private fun onClickView() {
        value.requestFocus()
        // Moves the cursor to the end and opens the keyboard, so tapping anywhere on the row
        // starts editing.
        value.setSelection(value.text.length)
        value.context.showKeyboard(value)
    }

    private fun onCheckedChanged() {
        // If the box reads as checked here while the count is 3, it is unchecked again and
        // onCheckError is called instead of reporting the change.
        if (this.favourites == 3 && checkBox.isChecked) {
            checkBox.isChecked = !checkBox.isChecked
            listener?.onCheckError()
        } else {
            listener?.onCheckedChanged(current, checkBox.isChecked, adapterPosition)
        }
    }
}
