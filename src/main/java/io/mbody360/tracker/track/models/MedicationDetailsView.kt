/*
 * Shows two medication parameters as a THC row and a CBD row, each with a label, a value and a
 * unit, plus a change button. Callers set parameterFirst and parameterSecond, and the two values
 * through setThcValue and setCbdValue, then call afterSetup to fill both rows. The first parameter
 * feeds the THC views and the second feeds the CBD views. Units must also be set before afterSetup
 * whenever either parameter has a positive value, because the unit lookup only runs for those
 * rows.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.mbody360.tracker.R
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.other.InputHelper
import kotlin.math.roundToInt

class MedicationDetailsView(context: Context): LinearLayout(context) {

    private val thcText: TextView
    private val thcValueView: TextView
    private val thcUnit: TextView
    private val cbdText: TextView
    private val cbdValueView: TextView
    private val cbdUnit: TextView
    private val changeBtn: Button

    /**
     * Both values start at 0f; a null value leaves a dash in the value field even when the row is
     * shown.
     */
    private var thcValue: Float? = 0f
    private var cbdValue: Float? = 0f

    lateinit var parameterFirst: InputItem
    lateinit var parameterSecond: InputItem
    lateinit var units: EMBUnitSystem
    lateinit var inputHelper: InputHelper

    init {
        val root = inflate(context, R.layout.item_medication_details, this)

        thcText = root.findViewById(R.id.thc_text)
        thcValueView = root.findViewById(R.id.thc_value)
        thcUnit = root.findViewById(R.id.thc_unit)
        cbdText = root.findViewById(R.id.cbd_text)
        cbdValueView = root.findViewById(R.id.cbd_value)
        cbdUnit = root.findViewById(R.id.cbd_unit)
        changeBtn = root.findViewById(R.id.change_btn)
    }

    fun setThcValue(value: Float?) {
        thcValue = value
    }

    fun setCbdValue(value: Float?) {
        cbdValue = value
    }

    fun setIsReadOnly(isReadOnly: Boolean) {
        changeBtn.isEnabled = !isReadOnly
    }

    /**
     * A null listener still attaches a click handler, but that handler does nothing.
     */
    fun onClick(listener: (() -> Unit)?) {
        changeBtn.setOnClickListener { listener?.invoke() }
    }

    fun afterSetup() {
        setValue(parameterFirst, thcUnit, thcValueView, thcText, thcValue)
        setValue(parameterSecond, cbdUnit, cbdValueView, cbdText, cbdValue)
    }

    // Shows unit, label and rounded value when the parameter is positive, dashes otherwise
    private fun setValue(
        parameter: InputItem,
        unitText: TextView,
        valueText: TextView,
        labelText: TextView,
        value: Float?
    ) {
        // Whether the row is shown depends on the parameter's own value, not on the stored
        // thcValue or cbdValue. For example, a parameter value of 2.5 with a null stored value
        // shows the label and unit with a dashed value.
        if ((parameter.value() ?: 0f) > 0f) {
            val info = units.getTypeUnit(parameter.inputType())
            unitText.text = info.unit
            labelText.text = parameter.label()
            // roundToInt rounds half up, so 2.5 shows as 3 and 2.4 shows as 2.
            valueText.text = value?.roundToInt()?.toString() ?: context.getString(R.string.dash)
        } else {
            val dash = context.getString(R.string.dash)
            unitText.text = dash
            labelText.text = dash
            valueText.text = dash
        }
    }

}
