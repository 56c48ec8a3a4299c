package io.mbody360.tracker.ui.other

import com.f2prateek.rx.preferences.Preference

import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem

import java.text.DecimalFormat

/**
 * Converts entered values between the unit system the user chose (the preference holds its name)
 * and the neutral units values are stored in: degrees Fahrenheit and mg/dL. Other input types
 * have no unit to convert.
 */
class InputHelper(private val unitSystemPreference: Preference<String>) {

    private fun isMetric() = unitSystemPreference.get() == EMBUnitSystem.METRIC.name

    fun getUserValueForInputType(type: EMBInputType, value: Float): Float {
        if (!isMetric()) return value
        return when (type) {
            EMBInputType.EMBInputTypeTemperature -> (value - 32f) * 5f / 9f
            EMBInputType.EMBInputTypeBloodSugar -> value / MG_DL_PER_MMOL_L
            else -> value
        }
    }

    fun getNeutralValueForInputType(type: EMBInputType, value: Float): Float {
        if (!isMetric()) return value
        return when (type) {
            EMBInputType.EMBInputTypeTemperature -> value * 9f / 5f + 32f
            EMBInputType.EMBInputTypeBloodSugar -> value * MG_DL_PER_MMOL_L
            else -> value
        }
    }

    fun formattedValue(type: EMBInputType, value: Float): String {
        return DecimalFormat(if (type == EMBInputType.EMBInputTypeTemperature || type == EMBInputType.EMBInputTypeBloodSugar || type == EMBInputType.EMBInputTypeHours) "0.#" else "0").format(value)
    }

    private companion object {
        const val MG_DL_PER_MMOL_L = 18f
    }
}
