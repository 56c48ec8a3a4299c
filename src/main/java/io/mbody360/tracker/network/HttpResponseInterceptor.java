/*
 * Passes every response through unchanged and, for each response with code 401, sends a local
 * broadcast whose action is UNAUTHORIZED. Any receiver registered with the same
 * LocalBroadcastManager for that action hears it.
 */
package io.mbody360.tracker.network;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Broadcasts UNAUTHORIZED locally when the backend refuses the session (HTTP 401). */
public class HttpResponseInterceptor implements Interceptor {
  public static final String UNAUTHORIZED = "io.mbody360.tracker.network.UNAUTHORIZED";

  private final LocalBroadcastManager broadcastManager;

  public HttpResponseInterceptor(LocalBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // The request proceeds first, so the check sees the final response code; the response is
    // returned whether or not it was a 401.
    Response response = chain.proceed(chain.request());
    if (response.code() == 401) {
      broadcastManager.sendBroadcast(new Intent(UNAUTHORIZED));
    }
    return response;
  }
}
