package io.mbody360.tracker.fitbit;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.Provides;

import io.mbody360.tracker.BuildConfig;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.MBodyDatabase;

import it.obleria.fitbit.FitbitApi;
import it.obleria.fitbit.retrofit.HttpFitbitInterceptor;
import it.obleria.fitbit.retrofit.RxErrorHandlingCallAdapterFactory;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class FitbitModule {
  private final String baseUrl;

  public FitbitModule() {
    this(BuildConfig.FITBIT_API_URL);
  }

  /** For a Fitbit host other than BuildConfig.FITBIT_API_URL; must end in '/'. */
  public FitbitModule(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  @Provides
  public HttpFitbitInterceptor provideFitbitInterceptor(RxSharedPreferences prefs) {
    return new HttpFitbitInterceptor(prefs);
  }

  /** Its own client: the app's session header must not go to Fitbit, nor the Fitbit token to the app's server. */
  @Provides
  @Named("fitbit")
  public OkHttpClient provideOkHttpClient(HttpFitbitInterceptor interceptor) {
    return new OkHttpClient.Builder().addInterceptor(interceptor).build();
  }

  @Provides
  public FitbitApi provideFitbitApi(@Named("fitbit") OkHttpClient okHttpClient, Gson gson) {
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .build();
    return retrofit.create(FitbitApi.class);
  }

  /** FitbitModel keeps the token and writes the entries; the API calls are FitbitSDK's. */
  @Provides
  public FitbitModel provideFitbitModel(FitbitApi fitbitApi, RxSharedPreferences prefs, MBodyDatabase db) {
    return new FitbitModel(prefs, db);
  }

  @Provides
  public FitbitSDK provideFitbitSdk(FitbitModel fitbitModel, UserModel userModel, FitbitApi fitbitApi) {
    return new FitbitSDK(fitbitModel, userModel, fitbitApi);
  }
}
