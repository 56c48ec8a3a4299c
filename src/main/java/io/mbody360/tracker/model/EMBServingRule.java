package io.mbody360.tracker.model;

import android.content.Context;
import io.mbody360.tracker.R;
import io.mbody360.tracker.db.model.EMBNutrition;
import java.text.DecimalFormat;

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

  /** String resources of one serving's units: [0] the serving itself, [1] its amount's unit. */
  public final int[] singleUnits;
  private final float servingSize;

  private EMBServingRule(String unitSystemName) {
    servingSize = valueForRuleKey(unitSystemName);
    boolean imperial = servingSize == IMPERIAL_SERVING;
    singleUnits = new int[] {R.string.serving_unit, imperial ? R.string.serving_unit_oz : R.string.serving_unit_ml};
  }

  /** The rule that a nutrition's serving rule key gives in a unit system; null when it has none. */
  public static EMBServingRule ruleForKey(String ruleKey, String unitSystemName) {
    return ruleKey == null ? null : new EMBServingRule(unitSystemName);
  }

  /** "1 serving = 250 ml". */
  public CharSequence servingsTextWithServings(Context context, int servings) {
    return context.getString(R.string.serving_rule_hint, servings, numberStringFromServings(context, servings, 1));
  }

  /** The servings as a count (unitIndex 0) or as the amount they make (unitIndex 1). */
  public String numberStringFromServings(Context context, int servings, int unitIndex) {
    float amount = unitIndex == 0 ? servings : servings * servingSize;
    return new DecimalFormat("0.#").format(amount) + context.getString(singleUnits[unitIndex]);
  }

  /** The amount that a number of servings of the nutrition makes in the unit system. */
  public static float convertServings(float servings, EMBNutrition nutrition, String unitKey) {
    return servings * valueForRuleKey(unitKey);
  }
}
