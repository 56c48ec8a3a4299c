package io.mbody360.tracker.profile.enums

/** The profile's unit choices: measures and blood sugar, each imperial or metric. */
enum class UnitType {
    MEASURE_IMPERIAL, MEASURE_METRIC, BLOOD_SUGAR_IMPERIAL, BLOOD_SUGAR_METRIC
}
