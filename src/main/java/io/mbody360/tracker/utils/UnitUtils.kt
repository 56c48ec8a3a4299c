/*
 * Prepares measurement values for display through InputHelper. getConvertedValue passes one value
 * through getUserValueForInputType and formattedValue, returning null when the result is blank.
 * getBloodPressureValue does the same for both readings and joins them as "systolic/diastolic"
 * rounded to whole numbers.
 */
package io.mbody360.tracker.utils

import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.other.InputHelper

import kotlin.math.roundToInt

fun getConvertedValue(
    unitSystem: EMBUnitSystem,
    inputHelper: InputHelper,
    value: String,
    inputType: Int
): String? {
    var returnValue = value
    // An undefined input type skips conversion, so the value only has its commas replaced.
    if (inputType != EMBInputType.EMBInputTypeUndefined.number) {
        val unitType = unitSystem.getTypeUnit(inputType)
        // Empty or unparsable input becomes "", which makes the result null.
        returnValue = try {
            if (value.isNotEmpty()) {
                inputHelper.formattedValue(
                    unitType.type,
                    inputHelper.getUserValueForInputType(
                        unitType.type,
                        value.normalizeNumber().toFloat()
                    )
                )
            } else ""
        } catch (e: NumberFormatException) {
            ""
        }
    }
    // Commas become dots; for example, "72,5" returns "72.5".
    return if (returnValue.isNotBlank()) {
        returnValue.replace(",", ".")
    } else {
        null
    }
}

fun getBloodPressureValue(
    unitSystem: EMBUnitSystem,
    inputHelper: InputHelper,
    systolic: Float,
    diastolic: Float,
    inputType: Int
): String {
    val unitType = unitSystem.getTypeUnit(inputType)
    // For example, readings of 120.4 and 79.6 after conversion give "120/80".
    return "${
        inputHelper.getUserValueForInputType(
            unitType.type,
            systolic
        ).roundToInt()
    }/${inputHelper.getUserValueForInputType(unitType.type, diastolic).roundToInt()}"
}
