package io.mbody360.tracker.api;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import rx.Observable;

/** Raw downloads from the app's backend (no converter). */
public interface MBodyDocumentsRestApi {

  @Streaming
  @GET("documents/{documentId}")
  Observable<ResponseBody> document(@Path("documentId") String documentId);
}
