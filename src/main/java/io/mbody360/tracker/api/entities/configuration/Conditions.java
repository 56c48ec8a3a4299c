package io.mbody360.tracker.api.entities.configuration;

/** One selectable item (an exercise or a condition) of a category, with its three icon names. */
public class Conditions {
  public String id;
  public String name;
  public String onIcon;
  public String ofIcon;
  public String selectedIcon;
  public Integer displayOrder;
  public String tags;
}
