/*
 * Stand-in for Google Fit (play-services-fitness), which is not served: a named field of a data
 * type.
 */
package com.google.android.gms.fitness.data;

public final class Field {
  public static final Field FIELD_STEPS = new Field("steps");
  public static final Field FIELD_WEIGHT = new Field("weight");
  public static final Field FIELD_PERCENTAGE = new Field("percentage");
  public static final Field FIELD_ACTIVITY = new Field("activity");
  public static final Field FIELD_VOLUME = new Field("volume");
  public static final Field FIELD_AVERAGE = new Field("average");
  public static final Field FIELD_MAX = new Field("max");
  public static final Field FIELD_MIN = new Field("min");
  public static final Field FIELD_DURATION = new Field("duration");
  public static final Field FIELD_NUM_SEGMENTS = new Field("num_segments");

  private final String name;

  private Field(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
