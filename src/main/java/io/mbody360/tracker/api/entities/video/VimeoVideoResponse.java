package io.mbody360.tracker.api.entities.video;

/** One Vimeo video: duration in seconds. */
public class VimeoVideoResponse {
  public String id;
  public String name;
  public String thumbnailUrl;
  public int duration;
}
