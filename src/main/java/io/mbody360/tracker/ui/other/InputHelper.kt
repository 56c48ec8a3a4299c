package io.mbody360.tracker.ui.other

import com.f2prateek.rx.preferences.Preference

import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem

import java.text.DecimalFormat

import kotlin.math.roundToInt

/**
 * Converts entered values between the unit system the user chose (the preference holds its name)
 * and the units values are stored in: kg, cm, °C and ml, but mg/dL for blood sugar. Other input types
 * have no unit to convert.
 */
class InputHelper(private val unitSystemPreference: Preference<String>) {

    // Imperial until the user picks metric, as the unit systems themselves.
    private fun isImperial() = unitSystemPreference.get() != EMBUnitSystem.METRIC.name

    fun getUserValueForInputType(type: EMBInputType?, value: Float): Float = when (type) {
        EMBInputType.EMBInputTypeWeight -> if (isImperial()) value * LB_PER_KG else value
        EMBInputType.EMBInputTypeLength -> if (isImperial()) value / CM_PER_IN else value
        EMBInputType.EMBInputTypeTemperature -> if (isImperial()) value * 9f / 5f + 32f else value
        EMBInputType.EMBInputTypeBloodSugar -> if (isImperial()) value else value / MG_DL_PER_MMOL_L
        EMBInputType.EMBInputTypeVolume -> if (isImperial()) value / ML_PER_FL_OZ else value
        else -> value
    }

    fun getNeutralValueForInputType(type: EMBInputType, value: Float): Float = when (type) {
        EMBInputType.EMBInputTypeWeight -> if (isImperial()) value / LB_PER_KG else value
        EMBInputType.EMBInputTypeLength -> if (isImperial()) value * CM_PER_IN else value
        EMBInputType.EMBInputTypeTemperature -> if (isImperial()) (value - 32f) * 5f / 9f else value
        EMBInputType.EMBInputTypeBloodSugar -> if (isImperial()) value else value * MG_DL_PER_MMOL_L
        EMBInputType.EMBInputTypeVolume -> if (isImperial()) value * ML_PER_FL_OZ else value
        else -> value
    }

    /**
     * Whole numbers for counts, milliseconds and blood pressure; one decimal otherwise.
     */
    fun formattedValue(type: EMBInputType?, value: Float): String = when (type) {
        EMBInputType.EMBInputTypeBloodPressure, EMBInputType.EMBInputTypeMilliseconds, EMBInputType.EMBInputTypeSteps,
        EMBInputType.EMBInputTypeFloors, EMBInputType.EMBInputTypeKilocalories, EMBInputType.EMBInputTypeDimensionlessInt,
        EMBInputType.EMBInputTypeMinutes -> DecimalFormat("0").format(value)
        else -> DecimalFormat("0.#").format(value)
    }

    fun millilitersToOunces(milliliters: Int): Int = (milliliters / ML_PER_FL_OZ).roundToInt()

    private companion object {
        const val ML_PER_FL_OZ = 29.5735f
        const val LB_PER_KG = 2.20462f
        const val CM_PER_IN = 2.54f
        const val MG_DL_PER_MMOL_L = 18f
    }
}
