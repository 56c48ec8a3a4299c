/*
 * Bundles what a servings row needs. Every field is fixed at construction except initialServings.
 */
package io.mbody360.tracker.ui.dialogs.holders;

import io.mbody360.tracker.db.model.EMBNutrition;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.ui.other.InputHelper;

/**
 * What a servings row shows for one nutrition: its icons, serving rule, goal (ml), whether it is
 * to be avoided, and the number of servings, which the row updates as the user changes it.
 */
public class ServingHolder {
  private final EMBNutrition nutrition;
  private final EMBUnitSystem unitSystem;
  private final InputHelper inputHelper;
  private final UrlCreator urlCreator;
  private final String onIcon;
  private final String addIcon;
  private final boolean avoid;
  private final int goal;
  /**
   * Not final, so the row can store the latest count. After setInitialServings it holds the
   * current count rather than the one first passed in.
   */
  private int initialServings;

  public ServingHolder(EMBNutrition nutrition, EMBUnitSystem unitSystem, InputHelper inputHelper,
      UrlCreator urlCreator, String onIcon, String addIcon, boolean avoid, int goal, int initialServings) {
    this.nutrition = nutrition;
    this.unitSystem = unitSystem;
    this.inputHelper = inputHelper;
    this.urlCreator = urlCreator;
    this.onIcon = onIcon;
    this.addIcon = addIcon;
    this.avoid = avoid;
    this.goal = goal;
    this.initialServings = initialServings;
  }

  /**
   * The getters return the same references passed to the constructor; nothing is copied.
   */
  public EMBNutrition getNutrition() {
    return nutrition;
  }

  public EMBUnitSystem getUnitSystem() {
    return unitSystem;
  }

  public InputHelper getInputHelper() {
    return inputHelper;
  }

  public UrlCreator getUrlCreator() {
    return urlCreator;
  }

  public String getOnIcon() {
    return onIcon;
  }

  public String getAddIcon() {
    return addIcon;
  }

  public boolean isAvoid() {
    return avoid;
  }

  public int getGoal() {
    return goal;
  }

  public int getInitialServings() {
    return initialServings;
  }

  /**
   * No range check: zero or negative counts are stored as given.
   */
  public void setInitialServings(int initialServings) {
    this.initialServings = initialServings;
  }
}
