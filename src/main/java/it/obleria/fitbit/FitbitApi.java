/*
 * Declares the Fitbit Web API calls that Retrofit implements as RxJava 1 Observables. Each
 * time-series method fills both dates into its URL path and maps the reply to one nested type of
 * FitbitProfileResponse. activities reads the activity log through query parameters, and
 * activitiesPage follows the next-page link that the reply carries. Relative paths resolve against
 * the client's base URL.
 */
package it.obleria.fitbit;

import it.obleria.fitbit.model.entities.FitbitProfileResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Fitbit Web API for the signed-in user ("-"). Dates are yyyy-MM-dd; a time series has one item
 * per day from startDate to endDate.
 */
public interface FitbitApi {

  @GET("1/user/-/activities/steps/date/{startDate}/{endDate}.json")
  Observable<FitbitProfileResponse.FitbitActivityStepsResponse> steps(
      @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("1/user/-/activities/floors/date/{startDate}/{endDate}.json")
  Observable<FitbitProfileResponse.FitbitActivityFloorsResponse> floors(
      @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("1/user/-/sleep/minutesAsleep/date/{startDate}/{endDate}.json")
  Observable<FitbitProfileResponse.FitbitMinutesAsleepResponse> minutesAsleep(
      @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("1/user/-/sleep/efficiency/date/{startDate}/{endDate}.json")
  Observable<FitbitProfileResponse.FitbitSleepEfficiencyResponse> sleepEfficiency(
      @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("1/user/-/sleep/startTime/date/{startDate}/{endDate}.json")
  Observable<FitbitProfileResponse.FitbitSleepStartTimeResponse> sleepStartTime(
      @Path("startDate") String startDate, @Path("endDate") String endDate);

  /**
   * Weight and body fat come from the body log path with the same date pair.
   */
  @GET("1/user/-/body/log/weight/date/{startDate}/{endDate}.json")
  Observable<FitbitProfileResponse.FitbitBodyWeightResponse> weight(
      @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("1/user/-/body/log/fat/date/{startDate}/{endDate}.json")
  Observable<FitbitProfileResponse.FitbitBodyFatResponse> bodyFat(
      @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("1/user/-/foods/log/water/date/{startDate}/{endDate}.json")
  Observable<FitbitProfileResponse.FitbitWaterResponse> water(
      @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("1/user/-/hrv/date/{startDate}/{endDate}.json")
  Observable<FitbitProfileResponse.FitbitHRVResponse> hrv(
      @Path("startDate") String startDate, @Path("endDate") String endDate);

  /** Logged activities after a date, oldest first; pagination.next links the next page. */
  @GET("1/user/-/activities/list.json")
  Observable<FitbitProfileResponse.FitbitActivitiesResponse> activities(
      @Query("afterDate") String afterDate, @Query("sort") String sort,
      @Query("offset") int offset, @Query("limit") int limit);

  @GET
  Observable<FitbitProfileResponse.FitbitActivitiesResponse> activitiesPage(@Url String next);
}
