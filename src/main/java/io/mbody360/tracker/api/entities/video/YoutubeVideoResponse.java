/*
 * Gson fills these plain holders from the JSON of a videos list: each item carries the video id, a
 * snippet with its title and thumbnail set, and content details with its duration. getBest reduces
 * the thumbnail set to one entry to display.
 */
package io.mbody360.tracker.api.entities.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Answer of the YouTube Data API "videos" list (parts snippet and contentDetails). */
public class YoutubeVideoResponse {
  public List<YoutubeVideo> items = new ArrayList<>();

  public static class YoutubeVideo {
    public String id;
    public Snippet snippet;
    public ContentDetails contentDetails;
  }

  public static class Snippet {
    public String title;
    public Thumbnails thumbnails;
  }

  public static class ContentDetails {
    /** ISO-8601 duration, e.g. "PT4M13S". */
    public String duration;
  }

  public static class Thumbnails {
    public Thumbnail maxres;
    public Thumbnail standard;
    public Thumbnail high;
    public Thumbnail medium;
    /**
     * default is a Java keyword, so the JSON key "default" lands in a field of another name.
     */
    @SerializedName("default")
    public Thumbnail defaultThumbnail;

    /** The largest thumbnail present, or null. */
    public Thumbnail getBest() {
      // The array order sets the preference and the first non-null one wins; with maxres absent
      // and standard present, standard is returned.
      for (Thumbnail each : new Thumbnail[] {maxres, standard, high, medium, defaultThumbnail}) {
        if (each != null) {
          return each;
        }
      }
      return null;
    }
  }

  public static class Thumbnail {
    public String url;
  }
}
