/*
 * Stand-in for Google Fit (play-services-fitness), which is not served: the buckets of a read.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;

import java.util.Collections;
import java.util.List;

public final class DataReadResponse {
  private final List<Bucket> buckets;

  public DataReadResponse(List<Bucket> buckets) {
    this.buckets = Collections.unmodifiableList(buckets);
  }

  public List<Bucket> getBuckets() {
    return buckets;
  }
}
