/*
 * Declares the Retrofit call that fetches one Vimeo video by id as an RxJava Observable.
 */
package io.mbody360.tracker.api;

import io.mbody360.tracker.api.entities.video.VimeoVideoResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/** Vimeo API. */
public interface MBodyVimeoApi {

  @GET("videos/{videoId}")
  Observable<VimeoVideoResponse> video(@Path("videoId") String videoId);
}
