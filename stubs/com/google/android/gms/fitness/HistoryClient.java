/*
 * Stand-in for Google Fit's history client (play-services-fitness), which is not served. It holds
 * the raw data points of each account (hold) and answers readData with them aggregated into the
 * requested time buckets: sums for steps and hydration, average/max/min summaries for weight and
 * body fat, and per-activity duration (ms) and segment count for activity segments.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HistoryClient {
  /**
   * Kept only in memory and shared by every client in the process, where Google Fit reads the
   * account's stored history.
   */
  private static final Map<String, List<DataPoint>> HELD = new HashMap<>();

  private final GoogleSignInAccount account;

  HistoryClient(GoogleSignInAccount account) {
    this.account = account;
  }

  /** Adds a raw data point to the account's history. */
  public static synchronized void hold(String email, DataPoint point) {
    HELD.computeIfAbsent(email, key -> new ArrayList<>()).add(point);
  }

  public static synchronized void clear() {
    HELD.clear();
  }

  /**
   * Returns a task that is already complete, where Google Fit finishes the read asynchronously.
   */
  public Task<DataReadResponse> readData(DataReadRequest request) {
    List<DataPoint> points;
    synchronized (HistoryClient.class) {
      points = new ArrayList<>(HELD.getOrDefault(account.getEmail(), new ArrayList<>()));
    }
    List<Bucket> buckets = new ArrayList<>();
    for (long start = request.getStartMillis(); start < request.getEndMillis(); start += request.getBucketMillis()) {
      long end = Math.min(start + request.getBucketMillis(), request.getEndMillis());
      List<DataSet> dataSets = new ArrayList<>();
      for (DataType type : request.getAggregatedDataTypes()) {
        List<DataPoint> inBucket = new ArrayList<>();
        for (DataPoint point : points) {
          if (point.getDataType() == type && point.getStartMillis() >= start && point.getStartMillis() < end) {
            inBucket.add(point);
          }
        }
        dataSets.add(new DataSet(DataType.aggregateOf(type), aggregate(type, inBucket)));
      }
      buckets.add(new Bucket(start, end, dataSets));
    }
    return Tasks.forResult(new DataReadResponse(buckets));
  }

  private static List<DataPoint> aggregate(DataType type, List<DataPoint> points) {
    List<DataPoint> out = new ArrayList<>();
    if (points.isEmpty()) {
      return out;
    }
    long first = Long.MAX_VALUE;
    long last = Long.MIN_VALUE;
    for (DataPoint point : points) {
      first = Math.min(first, point.getStartMillis());
      last = Math.max(last, point.getEndMillis());
    }
    if (type == DataType.TYPE_ACTIVITY_SEGMENT) {
      Map<Integer, long[]> perActivity = new TreeMap<>();
      Map<Integer, long[]> span = new HashMap<>();
      for (DataPoint point : points) {
        int activity = (int) point.raw(0);
        long[] sum = perActivity.computeIfAbsent(activity, key -> new long[2]);
        sum[0] += point.getEndMillis() - point.getStartMillis();
        sum[1]++;
        long[] times = span.computeIfAbsent(activity, key -> new long[] {Long.MAX_VALUE, Long.MIN_VALUE});
        times[0] = Math.min(times[0], point.getStartMillis());
        times[1] = Math.max(times[1], point.getEndMillis());
      }
      for (Map.Entry<Integer, long[]> each : perActivity.entrySet()) {
        long[] times = span.get(each.getKey());
        out.add(new DataPoint(DataType.AGGREGATE_ACTIVITY_SUMMARY, times[0], times[1],
            each.getKey(), each.getValue()[0], each.getValue()[1]));
      }
    } else if (type == DataType.TYPE_WEIGHT || type == DataType.TYPE_BODY_FAT_PERCENTAGE) {
      double sum = 0;
      double max = Double.NEGATIVE_INFINITY;
      double min = Double.POSITIVE_INFINITY;
      for (DataPoint point : points) {
        sum += point.raw(0);
        max = Math.max(max, point.raw(0));
        min = Math.min(min, point.raw(0));
      }
      out.add(new DataPoint(DataType.aggregateOf(type), first, last, sum / points.size(), max, min));
    } else {
      double sum = 0;
      for (DataPoint point : points) {
        sum += point.raw(0);
      }
      out.add(new DataPoint(type, first, last, sum));
    }
    return out;
  }
}
