package io.mbody360.tracker.api.entities.configuration;

public class ConfigurationListItem {
  public String id;
  public String tags;
  public Integer displayOrder;
  public String name;
  public Integer inputType;
  /** A stool type's text and picture (stool_qualities). */
  public String description;
  public String imageName;
}
