package io.mbody360.tracker.api.entities.track;

import java.util.Map;

/**
 * Upload body for one tracked entry: the track day it belongs to, the local change time and the
 * entry's values under the names PlanModel's entry of that kind uses.
 */
public class TrackRequest {
  public int dayNumber;
  public long timestamp;
  public Map<String, Object> values;

  public TrackRequest(int dayNumber, long timestamp, Map<String, Object> values) {
    this.dayNumber = dayNumber;
    this.timestamp = timestamp;
    this.values = values;
  }

  /** The server id given to the entry and the server time of the change. */
  public static class UpdateResponse {
    public String id;
    public Long timestamp;
  }
}
