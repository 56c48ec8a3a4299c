/*
 * Renders one medication entry row with an icon, a time, a quantity and a name. setQuantity reads
 * parameter, units and inputHelper, so all three must be set before it is called. setHasInfo shows
 * or hides the quantity, time and icon together, while the name stays visible.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import io.mbody360.tracker.R
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.other.InputHelper
import java.text.SimpleDateFormat
import java.util.Locale

class MedicationEntryView(context: Context): CoordinatorLayout(context) {

    private val iconView: ImageView
    private val timeView: TextView
    private val quantityView: TextView
    private val nameView: TextView

    /**
     * Times arrive as 24-hour HH:mm text and are shown in 12-hour form, so 14:05 becomes 2:05 with
     * the afternoon marker of the default locale.
     */
    private val dateFormatSrc = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val dateFormatDest = SimpleDateFormat("h:mm a", Locale.getDefault())

    lateinit var parameter: InputItem
    lateinit var units: EMBUnitSystem
    lateinit var inputHelper: InputHelper

    init {
        val root = inflate(context, R.layout.item_medication_entry, this)

        iconView = root.findViewById(R.id.icon)
        timeView = root.findViewById(R.id.time)
        quantityView = root.findViewById(R.id.quantity)
        nameView = root.findViewById(R.id.name)
    }

    fun setQuantity() {
        val info = units.getTypeUnit(parameter.inputType())
        // A missing value counts as 0; the value is passed through getUserValueForInputType and
        // formattedValue for the unit type and is followed by the plural unit.
        quantityView.text = "${inputHelper.formattedValue(info.type,
            inputHelper.getUserValueForInputType(info.type, parameter.value() ?: 0f))} ${info.pluralUnit}"
    }

    fun setName(name: CharSequence) {
        nameView.text = name
    }

    fun setTime(time: String?) {
        // A null time clears the text, while text that does not match HH:mm makes parse throw
        // ParseException.
        timeView.text = if (time != null) dateFormatSrc.parse(time)?.let { t -> dateFormatDest.format(t) } else ""
    }

    fun setHasInfo(hasInfo: Boolean) {
        quantityView.visibility = if (hasInfo) VISIBLE else GONE
        timeView.visibility = if (hasInfo) VISIBLE else GONE
        iconView.visibility = if (hasInfo) VISIBLE else GONE
    }

    /**
     * The listener covers the whole row, and a null listener still makes the row clickable without
     * doing anything.
     */
    fun onClick(listener: (() -> Unit)?) {
        setOnClickListener { listener?.invoke() }
    }

}
