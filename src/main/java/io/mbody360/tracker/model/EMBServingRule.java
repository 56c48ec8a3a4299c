package io.mbody360.tracker.model;

import io.mbody360.tracker.db.model.EMBNutrition;

/**
 * Size of one serving of a tracked nutrition in a unit system: 250 ml (metric) or 8 fl oz
 * (imperial).
 */
public class EMBServingRule {
  private static final float METRIC_SERVING = 250f;
  private static final float IMPERIAL_SERVING = 8f;

  /** ruleKey: a unit system's key, EMBUnitSystem name or Constants.Unit value. */
  public static float valueForRuleKey(String ruleKey) {
    return EMBUnitSystem.IMPERIAL.name().equalsIgnoreCase(ruleKey) ? IMPERIAL_SERVING : METRIC_SERVING;
  }

  /** The amount that a number of servings of the nutrition makes in the unit system. */
  public static float convertServings(float servings, EMBNutrition nutrition, String unitKey) {
    return servings * valueForRuleKey(unitKey);
  }
}
