/*
 * Stand-in for Google Fit (play-services-fitness), which is not served: the data types the app
 * reads, their fields, and the type each one aggregates into.
 */
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.List;

public final class DataType {
  public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
  public static final DataType TYPE_WEIGHT = new DataType("com.google.weight", Field.FIELD_WEIGHT);
  public static final DataType TYPE_BODY_FAT_PERCENTAGE = new DataType("com.google.body.fat.percentage", Field.FIELD_PERCENTAGE);
  public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", Field.FIELD_ACTIVITY);
  public static final DataType TYPE_HYDRATION = new DataType("com.google.hydration", Field.FIELD_VOLUME);
  public static final DataType AGGREGATE_WEIGHT_SUMMARY = new DataType("com.google.weight.summary",
      Field.FIELD_AVERAGE, Field.FIELD_MAX, Field.FIELD_MIN);
  public static final DataType AGGREGATE_BODY_FAT_PERCENTAGE_SUMMARY = new DataType("com.google.body.fat.percentage.summary",
      Field.FIELD_AVERAGE, Field.FIELD_MAX, Field.FIELD_MIN);
  public static final DataType AGGREGATE_ACTIVITY_SUMMARY = new DataType("com.google.activity.summary",
      Field.FIELD_ACTIVITY, Field.FIELD_DURATION, Field.FIELD_NUM_SEGMENTS);

  private final String name;
  private final List<Field> fields;

  private DataType(String name, Field... fields) {
    this.name = name;
    this.fields = Arrays.asList(fields);
  }

  /** The type that readData's aggregation of this type gives (sums keep their own type). */
  public static DataType aggregateOf(DataType type) {
    if (type == TYPE_WEIGHT) {
      return AGGREGATE_WEIGHT_SUMMARY;
    } else if (type == TYPE_BODY_FAT_PERCENTAGE) {
      return AGGREGATE_BODY_FAT_PERCENTAGE_SUMMARY;
    } else if (type == TYPE_ACTIVITY_SEGMENT) {
      return AGGREGATE_ACTIVITY_SUMMARY;
    }
    return type;
  }

  public String getName() {
    return name;
  }

  public List<Field> getFields() {
    return fields;
  }
}
