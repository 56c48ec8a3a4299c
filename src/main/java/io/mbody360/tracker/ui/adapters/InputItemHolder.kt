/*
 * Shows one InputItem in a RecyclerView row and writes edits back through the InputActionListener.
 * bind converts the stored value into the user's unit system for display and remembers that text.
 * save runs when the field loses focus, which Done on the keyboard also causes. It reports the
 * parsed number converted back to a neutral value, or null if the text does not parse. Items
 * tracked in a dialog make the field unfocusable, so a row tap reports onItemClicked instead.
 */
package io.mbody360.tracker.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ViewInputItemBinding
import io.mbody360.tracker.extensions.hideKeyboard
import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.ui.extensions.setupIcon
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.getConvertedValue

/**
 * A tracking row (an exercise, the elimination count) with its icon, label, value and unit. The
 * value is typed in the user's units and saved in stored units when the field loses focus; a row
 * tracked in a dialog reports taps instead.
 */
class InputItemHolder(
    itemView: View,
    private val isReadOnly: Boolean,
    private val units: EMBUnitSystem,
    private val inputHelper: InputHelper,
    private val listener: BaseItemHolder.InputActionListener<*>?,
    private val urlCreator: UrlCreator,
    private val infoListener: (() -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewInputItemBinding.bind(itemView)
    private var current: InputItem? = null
    /**
     * Text last shown or saved; save compares against it to skip unchanged values. For example,
     * binding "2.5" and leaving the field untouched sends nothing.
     */
    private var shownText = ""

    init {
        binding.value.isEnabled = !isReadOnly
        binding.value.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) save() }
        // Done clears focus, which triggers the focus listener's save. Other actions return false,
        // so default handling continues.
        binding.value.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            v.context.hideKeyboard(v)
            v.clearFocus()
            true
        }
        binding.root.setOnClickListener { click() }
        binding.information.visibility = if (infoListener == null) View.GONE else View.VISIBLE
        binding.information.setOnClickListener { infoListener?.invoke() }
    }

    fun bind(parameter: InputItem) {
        current = parameter
        val type = units.getTypeUnit(parameter.inputType())
        binding.text.text = parameter.label()
        itemView.setupIcon(parameter.iconName(), urlCreator)?.let { binding.icon.setImageDrawable(it) }
        // Empty when hasValue() is false even if value() is non-null, which also makes the select
        // hint visible.
        shownText = parameter.value()?.takeIf { parameter.hasValue() }
            ?.let { getConvertedValue(units, inputHelper, it.toString(), parameter.inputType()) } ?: ""
        binding.value.setText(shownText)
        // Dialog-tracked items can't take focus, so a tap reaches click(), which reports
        // onItemClicked rather than raising the keyboard.
        binding.value.isFocusable = !parameter.isDialogTracking()
        binding.value.isFocusableInTouchMode = !parameter.isDialogTracking()
        binding.unit.text = type.unit
        binding.summary.text = if (parameter.hasSummary()) parameter.summary() else ""
        binding.select.visibility = if (shownText.isEmpty()) View.VISIBLE else View.GONE
        binding.root.setHasValue(parameter.hasValue())
    }

    private fun click() {
        val item = current ?: return
        if (isReadOnly) return
        if (item.isDialogTracking()) {
            // Passes the unit label, 0 when the item has no value yet, and the row's current
            // adapter position.
            listener?.onItemClicked(item, units.getTypeUnit(item.inputType()).unit, item.value() ?: 0F, adapterPosition)
        } else {
            binding.value.requestFocus()
        }
    }

    private fun save() {
        val item = current ?: return
        val text = binding.value.text.toString()
        // adapterPosition is negative once the row is no longer bound to adapter data, so a late
        // focus loss after removal saves nothing.
        if (isReadOnly || text == shownText || adapterPosition < 0) return
        shownText = text
        // Text that still fails to parse after normalizeNumber, including an empty field, is saved
        // as null.
        val value = text.normalizeNumber().toFloatOrNull()
        listener?.onSaveItem(item, value?.let { inputHelper.getNeutralValueForInputType(units.getTypeUnit(item.inputType()).type, it) }, adapterPosition)
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            readOnly: Boolean,
            unitSystem: EMBUnitSystem,
            picasso: Picasso?,
            inputHelper: InputHelper,
            actionListener: BaseItemHolder.InputActionListener<*>?,
            urlCreator: UrlCreator,
            infoListener: (() -> Unit)?
        ) = InputItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_input_item, parent, false),
            readOnly, unitSystem, inputHelper, actionListener, urlCreator, infoListener
        )
    }
}
