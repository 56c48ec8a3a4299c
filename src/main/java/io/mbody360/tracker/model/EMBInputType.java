package io.mbody360.tracker.model;

/**
 * Kinds of values a user enters; number is the server's code (configuration lists' inputType).
 * Each kind has its unit in the metric and the imperial system.
 */
public enum EMBInputType {
  EMBInputTypeUndefined(0, "", ""),
  EMBInputTypeWeight(1, "kg", "lb"),
  EMBInputTypePercentage(2, "%", "%"),
  EMBInputTypeLength(3, "cm", "in"),
  EMBInputTypeTemperature(4, "°C", "°F"),
  EMBInputTypeBloodSugar(5, "mmol/L", "mg/dL"),
  EMBInputTypeBloodPressure(6, "mmHg", "mmHg"),
  EMBInputTypeMilliseconds(7, "ms", "ms"),
  EMBInputTypeHours(8, "h", "h"),
  EMBInputTypeMinutes(9, "min", "min"),
  EMBInputTypeSteps(10, "steps", "steps"),
  EMBInputTypeFloors(11, "floors", "floors"),
  EMBInputTypeKilocalories(12, "kcal", "kcal"),
  EMBInputTypeDimensionlessInt(13, "", ""),
  /** Water: kept in ml, as servings are counted (EMBServingRule). */
  EMBInputTypeVolume(14, "ml", "fl oz");

  public final int number;
  final String metricUnit;
  final String imperialUnit;

  EMBInputType(int number, String metricUnit, String imperialUnit) {
    this.number = number;
    this.metricUnit = metricUnit;
    this.imperialUnit = imperialUnit;
  }

  /** EMBInputTypeUndefined for an unknown number. */
  public static EMBInputType fromNumber(int number) {
    for (EMBInputType each : values()) {
      if (each.number == number) {
        return each;
      }
    }
    return EMBInputTypeUndefined;
  }
}
