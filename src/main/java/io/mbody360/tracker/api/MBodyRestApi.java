package io.mbody360.tracker.api;

import io.mbody360.tracker.api.entities.chat.ChatMessage;
import io.mbody360.tracker.api.entities.configuration.Conditions;
import io.mbody360.tracker.api.entities.configuration.ConfigurationList;
import io.mbody360.tracker.api.entities.login.AppVersion;
import io.mbody360.tracker.api.entities.login.LoginModel;
import io.mbody360.tracker.api.entities.login.PasswordReset;
import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.api.entities.track.TrackRequest;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The app's backend. Entry kinds in the entry paths are the PlanModel.Day field names of their
 * kind (e.g. "sleepEntry", "temperatureEntries"), or "goalEntries" and "purchasedMedications" for
 * values kept for the whole track.
 */
public interface MBodyRestApi {

  @POST("login")
  Observable<LoginModel> login(@Body LoginModel.Credentials credentials);

  @PUT("clients/{clientId}/password")
  Observable<Void> changePassword(@Path("clientId") String clientId,
      @Body LoginModel.Credentials credentials);

  @GET("clients/{clientId}/tracks")
  Observable<List<LoginModel.Track>> tracks(@Path("clientId") String clientId);

  @PUT("clients/{clientId}/tracks/{trackId}/dates")
  Observable<LoginModel.Track> setTrackDates(@Path("clientId") String clientId,
      @Path("trackId") String trackId, @Body LoginModel.TrackDates dates);

  @GET("practitioners/{practitionerId}")
  Observable<LoginModel.Practitioner> practitioner(@Path("practitionerId") String practitionerId);

  @GET("configuration/{listName}")
  Observable<ConfigurationList> configurationList(@Path("listName") String listName);

  @GET("configuration/exercises/{categoryId}")
  Observable<List<Conditions>> exercises(@Path("categoryId") String categoryId);

  @GET("configuration/conditions/{categoryId}")
  Observable<List<Conditions>> conditions(@Path("categoryId") String categoryId);

  @GET("clients/{clientId}/tracks/{trackId}/days")
  Observable<PlanModel.TrackDayResponse> days(@Path("clientId") String clientId,
      @Path("trackId") String trackId);

  @GET("clients/{clientId}/tracks/{trackId}/plan")
  Observable<PlanModel.Plan> plan(@Path("clientId") String clientId, @Path("trackId") String trackId);

  @POST("clients/{clientId}/tracks/{trackId}/entries/{kind}")
  Observable<TrackRequest.UpdateResponse> newEntry(@Path("clientId") String clientId,
      @Path("trackId") String trackId, @Path("kind") String kind, @Body TrackRequest request);

  @PUT("clients/{clientId}/tracks/{trackId}/entries/{kind}/{entryId}")
  Observable<TrackRequest.UpdateResponse> updateEntry(@Path("clientId") String clientId,
      @Path("trackId") String trackId, @Path("kind") String kind,
      @Path("entryId") String entryId, @Body TrackRequest request);

  @DELETE("clients/{clientId}/tracks/{trackId}/entries/{kind}/{entryId}")
  Observable<Void> deleteEntry(@Path("clientId") String clientId,
      @Path("trackId") String trackId, @Path("kind") String kind,
      @Path("entryId") String entryId);

  /** The lowest app version code the backend still serves (NewVersionChecker). */
  @GET("version")
  Observable<AppVersion> minAppVersion();

  /** Mails a reset code to the address (ForgotPasswordPresenter); 404 for an unknown address. */
  @POST("password/forgot")
  Observable<Void> forgotPassword(@Body PasswordReset request);

  /** Sets a new password with a mailed code: 497 expired code, 498 wrong code, 499 weak password. */
  @POST("password/reset")
  Observable<Void> resetPassword(@Body PasswordReset request);

  /** The addresses of the terms and privacy pages, under the keys "tos_url" and "privacy_policy_url". */
  @GET("pages")
  Observable<Map<String, String>> pages();

  /** Keeps the device's push token for the client, or clears it (no token). */
  @PUT("clients/{clientId}/device-token")
  Observable<Void> setDeviceToken(@Path("clientId") String clientId, @Body LoginModel.Device device);

  @GET("clients/{clientId}/messages")
  Observable<List<ChatMessage>> messages(@Path("clientId") String clientId);

  @POST("clients/{clientId}/messages")
  Observable<ChatMessage> sendMessage(@Path("clientId") String clientId, @Body ChatMessage message);
}
