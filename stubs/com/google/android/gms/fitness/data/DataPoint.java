/*
 * Stand-in for Google Fit (play-services-fitness), which is not served: a reading of a data type
 * over a time interval, with one value per field of the type, in the type's field order.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
  private final DataType dataType;
  private final long startMillis;
  private final long endMillis;
  private final double[] values;

  public DataPoint(DataType dataType, long startMillis, long endMillis, double... values) {
    if (values.length != dataType.getFields().size()) {
      throw new IllegalArgumentException(dataType.getName() + " takes " + dataType.getFields().size() + " values");
    }
    this.dataType = dataType;
    this.startMillis = startMillis;
    this.endMillis = endMillis;
    this.values = values;
  }

  public DataType getDataType() {
    return dataType;
  }

  public Value getValue(Field field) {
    int index = dataType.getFields().indexOf(field);
    if (index < 0) {
      throw new IllegalArgumentException(field.getName() + " is not a field of " + dataType.getName());
    }
    return new Value(values[index]);
  }

  public long getStartTime(TimeUnit unit) {
    return unit.convert(startMillis, TimeUnit.MILLISECONDS);
  }

  public long getEndTime(TimeUnit unit) {
    return unit.convert(endMillis, TimeUnit.MILLISECONDS);
  }

  public long getStartMillis() {
    return startMillis;
  }

  public long getEndMillis() {
    return endMillis;
  }

  public double raw(int index) {
    return values[index];
  }
}
