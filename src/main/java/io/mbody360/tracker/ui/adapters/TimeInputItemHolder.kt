/*
 * A RecyclerView view holder that shows one time-valued input item as separate hours and minutes
 * fields, turning the stored fractional-hours number into two two-digit fields on bind and back
 * into one number on save. bind stores the item and calls process, which fills the views, switches
 * between a select icon and the fields, and installs listeners. One text watcher, attached once
 * per holder, keeps the root's hasValue in step with both fields. A save attempt runs when the
 * minutes field loses focus or Done is pressed, and a valid result goes to the listener with the
 * adapter position.
 */
package io.mbody360.tracker.ui.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ViewTimeInputItemBinding
import io.mbody360.tracker.extensions.hideKeyboard
import io.mbody360.tracker.extensions.isNumeric
import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.extensions.showKeyboard
import io.mbody360.tracker.ui.other.ColouredConstraintLayout

import java.util.Locale

import kotlin.math.roundToInt

/**
 * The constructor is private, so instances come only from newInstance, which inflates the matching
 * layout.
 */
class TimeInputItemHolder private constructor(
    itemView: View,
    private val isReadOnly: Boolean,
    private val listener: InputActionListener?
) : RecyclerView.ViewHolder(itemView) {

    private val root: ColouredConstraintLayout
    private val name: TextView
    private val select: ImageView
    private val hoursValue: EditText
    private val minutesValue: EditText
    private val hoursText: TextView
    private val minutesText: TextView
    private var onBind: Boolean = false
    private var isEditable: Boolean = false
    /**
     * A recycled holder is bound many times; this flag keeps the shared TextWatcher from being
     * attached again on each bind, which would stack duplicate watchers.
     */
    private var watchersAdded: Boolean = false
    /**
     * Set by bind; process and validateInputsAndSave read it, so bind must run before any listener
     * can fire.
     */
    private lateinit var current: InputItem

    init {
        val binding = ViewTimeInputItemBinding.bind(itemView)
        root = binding.root
        name = binding.text
        select = binding.select
        hoursValue = binding.hoursValue
        minutesValue = binding.minutesValue
        hoursText = binding.hoursText
        minutesText = binding.minutesText
    }

    fun bind(parameter: InputItem, isEditMode: Boolean) {
        this.onBind = true
        this.isEditable = isEditMode
        this.current = parameter
        this.process()
        this.onBind = false
    }

    private fun process() {
        this.name.text = this.current.label()
        if (!this.isReadOnly) {
            // Tapping the row reveals the fields even when empty, focuses hours and opens the
            // keyboard for it.
            root.setOnClickListener {
                this.showOrHideViews(true)
                this.hoursValue.requestFocus()
                this.root.context.showKeyboard(this.hoursValue)
            }
        } else {
            // In read-only mode the row takes no clicks and neither field can take focus.
            root.isEnabled = false
            this.hoursValue.setTextIsSelectable(false)
            this.hoursValue.isFocusable = false
            this.hoursValue.isSelected = false
            this.minutesValue.setTextIsSelectable(false)
            this.minutesValue.isFocusable = false
            this.minutesValue.isSelected = false
        }
        this.root.hasValue = this.current.hasValue()
        // The value is stored as fractional hours
        val hours = this.current.value()?.toInt() ?: 0
        // The fractional part becomes minutes, for example 7.5 gives hours 7 and (7.5 - 7) * 60 =
        // 30 minutes.
        val minutes = (((this.current.value() ?: 0F) - hours) * 60).roundToInt()

        // Zero is shown as an empty field rather than "00", while 7 is shown as "07".
        this.hoursValue.setText(if (hours > 0) String.format(Locale.getDefault(), "%02d", hours) else "")
        this.minutesValue.setText(if (minutes > 0) String.format(Locale.getDefault(), "%02d", minutes) else "")

        this.showOrHideViews(this.root.hasValue)
        this.setupListeners()
    }

    private fun showOrHideViews(shouldShowValues: Boolean) {
        if (shouldShowValues) {
            this.hoursValue.visibility = View.VISIBLE
            this.minutesValue.visibility = View.VISIBLE
            this.hoursText.visibility = View.VISIBLE
            this.minutesText.visibility = View.VISIBLE
            this.select.visibility = View.GONE
        } else {
            this.hoursValue.visibility = View.GONE
            this.minutesValue.visibility = View.GONE
            this.hoursText.visibility = View.GONE
            this.minutesText.visibility = View.GONE
            this.select.visibility = View.VISIBLE
        }
    }

    /**
     * Blank text and numeric text equal to zero, such as "0" or "00", are rejected; any other
     * non-blank text, numeric or not, counts as valid.
     */
    private fun inputIsValid(value: CharSequence?): Boolean {
        val text = value.toString().trim()
        val isBlank = text.isBlank()

        var isValid = true
        if (isBlank || (text.isNumeric() && text.normalizeNumber().toFloat() == 0F)) {
            isValid = false
        }
        return (!isBlank && isValid)
    }

    private fun setupListeners() {
        if (!this.watchersAdded) {
            this.watchersAdded = true
            // One watcher serves both fields.
            val watcher = object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The root counts as having a value while either field holds valid input,
                    // checked on every edit of either field.
                    this@TimeInputItemHolder.root.hasValue = this@TimeInputItemHolder.inputIsValid(this@TimeInputItemHolder.hoursValue.text)
                            || this@TimeInputItemHolder.inputIsValid(this@TimeInputItemHolder.minutesValue.text)
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            this.hoursValue.addTextChangedListener(watcher)
            this.minutesValue.addTextChangedListener(watcher)
        }
        // Unlike the watcher, focus and editor listeners are simply replaced on each bind, so
        // reassigning them does not stack.
        this.hoursValue.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this.hoursValue.setSelection(this.hoursValue.text.length)
            }
        }
        this.minutesValue.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                this.showOrHideViews(this.shouldShowValuesOnFocusLost())
                this.validateInputsAndSave()
            } else {
                this.minutesValue.setSelection(this.minutesValue.text.length)
            }
        }
        this.minutesValue.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                this.minutesValue.context.hideKeyboard(v)
                // If minutes still had focus, clearFocus fires the focus listener, which saves;
                // the direct call covers only the case without focus, so one Done press saves
                // once.
                val hadFocus = v.hasFocus()
                v.clearFocus()
                if (!hadFocus) this.validateInputsAndSave()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun validateInputsAndSave() {
        // Text that does not parse leaves the field at 0 instead of failing.
        var hours = 0.0F
        try {
            hours = this.hoursValue.text.toString().normalizeNumber().toFloat()
        } catch (e: Exception) { }
        var minutes = 0.0F
        try {
            minutes = this.minutesValue.text.toString().normalizeNumber().toFloat()
        } catch (e: Exception) { }
        // Hours above 23 or minutes above 59 show an error toast and nothing is saved; for example
        // "7" and "30" pass and save 7.5.
        if (!(hours <= 23F && minutes <= 59F)) {
            Toast.makeText(this.hoursValue.context, R.string.hours_slept_error, Toast.LENGTH_SHORT).show()
        } else {
            this.listener?.onSaveItem(this.current, hours + (minutes / 60), this.adapterPosition)
        }
    }

    // Hours alone are enough; minutes only count while neither field has focus
    private fun shouldShowValuesOnFocusLost(): Boolean {
        // Any parse failure is caught below and leaves the result false, hiding the fields.
        var showValues = false
        try {
            val textOne = this.hoursValue.text
            if (textOne != null && textOne.isNotEmpty() && this.hoursValue.text.toString().normalizeNumber().toFloat() > 0.0F) {
                showValues = true
            } else {
                val textTwo = this.minutesValue.text
                if (textTwo != null && textTwo.isNotEmpty() && this.minutesValue.text.toString().normalizeNumber().toFloat() > 0.0F
                    && !this.hoursValue.isFocused && !this.minutesValue.isFocused) {
                    showValues = true
                }
            }
        } catch (e: Exception) { }
        return showValues
    }

    /**
     * Implemented by the owner of the list to receive the combined hours value and the row
     * position.
     */
    interface InputActionListener {
        fun onSaveItem(parameter: InputItem, value: Float, position: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance(parent: ViewGroup, isReadOnly: Boolean, listener: InputActionListener): TimeInputItemHolder {
            return TimeInputItemHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.view_time_input_item, parent, false), isReadOnly, listener)
        }
    }

}
