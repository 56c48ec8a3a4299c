/*
 * Stand-in for Google Fit (play-services-fitness), which is not served: the data points of one
 * data type.
 */
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

public final class DataSet {
  private final DataType dataType;
  private final List<DataPoint> dataPoints;

  public DataSet(DataType dataType, List<DataPoint> dataPoints) {
    this.dataType = dataType;
    this.dataPoints = Collections.unmodifiableList(dataPoints);
  }

  public DataType getDataType() {
    return dataType;
  }

  public List<DataPoint> getDataPoints() {
    return dataPoints;
  }
}
