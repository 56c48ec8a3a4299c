/*
 * Stand-in for Google Fit (play-services-fitness), which is not served: a read of aggregated data
 * types over a time range, bucketed by a fixed time.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
  private final List<DataType> aggregated;
  private final long bucketMillis;
  private final long startMillis;
  private final long endMillis;

  private DataReadRequest(Builder builder) {
    aggregated = Collections.unmodifiableList(builder.aggregated);
    bucketMillis = builder.bucketMillis;
    startMillis = builder.startMillis;
    endMillis = builder.endMillis;
  }

  public List<DataType> getAggregatedDataTypes() {
    return aggregated;
  }

  public long getBucketMillis() {
    return bucketMillis;
  }

  public long getStartMillis() {
    return startMillis;
  }

  public long getEndMillis() {
    return endMillis;
  }

  public static final class Builder {
    private final List<DataType> aggregated = new ArrayList<>();
    private long bucketMillis;
    private long startMillis;
    private long endMillis;

    public Builder aggregate(DataType dataType) {
      aggregated.add(dataType);
      return this;
    }

    public Builder bucketByTime(int duration, TimeUnit unit) {
      bucketMillis = unit.toMillis(duration);
      return this;
    }

    public Builder setTimeRange(long start, long end, TimeUnit unit) {
      startMillis = unit.toMillis(start);
      endMillis = unit.toMillis(end);
      return this;
    }

    public DataReadRequest build() {
      if (aggregated.isEmpty() || bucketMillis <= 0 || endMillis <= startMillis) {
        throw new IllegalStateException("An aggregated type, a bucket time and a time range are needed");
      }
      return new DataReadRequest(this);
    }
  }
}
