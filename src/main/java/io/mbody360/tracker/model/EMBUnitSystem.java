package io.mbody360.tracker.model;

/** The user's unit system (a separate one is kept for blood sugar). */
public enum EMBUnitSystem {
  METRIC,
  IMPERIAL;

  /** The key of this system in serving rules and preferences. */
  public String getName() {
    return name();
  }

  public InputTypeUnit getTypeUnit(int inputType) {
    EMBInputType type = EMBInputType.fromNumber(inputType);
    return new InputTypeUnit(type, getUnit(type));
  }

  public String getUnit(int inputType) {
    return getUnit(EMBInputType.fromNumber(inputType));
  }

  public String getUnit(EMBInputType type) {
    return this == METRIC ? type.metricUnit : type.imperialUnit;
  }

  /** An input type with its unit in this system. */
  public static class InputTypeUnit {
    public final EMBInputType type;
    public final String unit;

    public InputTypeUnit(EMBInputType type, String unit) {
      this.type = type;
      this.unit = unit;
    }

    public EMBInputType getType() {
      return type;
    }

    public String getUnit() {
      return unit;
    }

    /** The unit after an amount other than one; the units are symbols, which stay the same. */
    public String getPluralUnit() {
      return unit;
    }

    /** True for no text, or a text whose numbers are all zero (e.g. "0", "0.0", "0/0"). */
    public boolean isEmpty(String text) {
      return text == null || text.replaceAll("[0.,/:\\s]", "").isEmpty();
    }
  }
}
