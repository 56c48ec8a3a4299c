package io.mbody360.tracker.api;

import io.mbody360.tracker.api.entities.video.YoutubeVideoResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** YouTube Data API v3. */
public interface MBodyYoutubeApi {

  /** ids: comma-separated video ids; part: "snippet,contentDetails". */
  @GET("videos")
  Observable<YoutubeVideoResponse> videos(@Query("id") String ids, @Query("part") String part);
}
