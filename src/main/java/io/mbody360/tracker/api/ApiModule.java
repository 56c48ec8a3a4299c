/*
 * Dagger module that wires the app's HTTP interfaces and the objects built on them. Retrofit
 * service proxies are created for the main REST API, the documents API and the YouTube and Vimeo
 * APIs, each from an OkHttpClient and, except for documents, a shared Gson. The four APIs are
 * singletons, so each Retrofit proxy is built once per component. UserModel combines the database,
 * the REST and video APIs, preferences, WorkManager and two reminder helpers. ChatModel is
 * unscoped and receives that singleton UserModel.
 */
package io.mbody360.tracker.api;

import androidx.work.WorkManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.Provides;

import io.mbody360.tracker.BuildConfig;
import io.mbody360.tracker.MBodyApplication;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.settings.BaseUrl;

import it.obleria.fitbit.retrofit.RxErrorHandlingCallAdapterFactory;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

  @Provides
  @Singleton
  public MBodyRestApi provideMBodyApi(
      @BaseUrl String baseUrl, OkHttpClient okHttpClient, Gson gson) {

    // validateEagerly(false) leaves Retrofit to check each interface method the first time it is
    // called, so a bad annotation fails at that call and not here. Responses go through Gson, and
    // calls are adapted by RxErrorHandlingCallAdapterFactory.
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .validateEagerly(false)
            .build();

    // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so the @BaseUrl string
    // must end with one for injection to succeed.
    return retrofit.create(MBodyRestApi.class);
  }

  @Provides
  @Singleton
  public MBodyYoutubeApi provideMBodyYoutubeApi(OkHttpClient okHttpClient, Gson gson) {
    // Same setup as the main API, but the base URL is the build-time YOUTUBE_API_URL and not the
    // injected @BaseUrl value.
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(BuildConfig.YOUTUBE_API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .validateEagerly(false)
            .build();
    return retrofit.create(MBodyYoutubeApi.class);
  }

  @Provides
  @Singleton
  public MBodyVimeoApi provideMBodyVimeoApi(@Named("VimeoOkHttp") OkHttpClient okHttpClient,
      Gson gson) {
    // The OkHttpClient here is the named Vimeo client below, so only these requests carry its
    // Authorization interceptor.
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(BuildConfig.VIMEO_API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .validateEagerly(false)
            .build();
    return retrofit.create(MBodyVimeoApi.class);
  }

  @Provides
  @Singleton
  public MBodyDocumentsRestApi provideMBodyDocumentsRestApi(@BaseUrl String baseUrl,
      OkHttpClient okHttpClient) {

    // No converter factory is added, so this interface can only use Retrofit's built-in body types
    // such as ResponseBody. Calls are adapted by the plain RxJavaCallAdapterFactory, not the
    // error-handling one the other APIs use.
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    return retrofit.create(MBodyDocumentsRestApi.class);
  }

  @Named("VimeoOkHttp")
  @Provides
  public OkHttpClient provideVimeoOkHttp() {
    // The binding has no @Singleton, so each injection of the named client builds a new
    // OkHttpClient; the singleton Vimeo API requests it only once.
    return new OkHttpClient.Builder()
        .addInterceptor(chain -> {
          Request original = chain.request();
          // Every request through this client is rebuilt with a fixed Authorization header added
          // before it is sent on with chain.proceed.
          Request request = original.newBuilder()
              .addHeader("Authorization", "bearer null")
              .build();
          return chain.proceed(request);
        })
        .build();
  }

  @Provides
  @Singleton
  public UserModel provideUserModel(MBodyApplication application,
      MBodyDatabase db,
      MBodyRestApi api,
      MBodyYoutubeApi yApi,
      MBodyVimeoApi vApi,
      RxSharedPreferences preferences) {
    // Both reminder helpers are created with new here, so they are separate objects from the
    // helpers that MBodyModule provides. CURRENT_DB_VERSION is passed in as the database version
    // value.
    return new UserModel(db,
        api,
        yApi,
        vApi,
        preferences,
        WorkManager.getInstance(application),
        new PlanRemindersHelper(application, db),
        new SupplementsDetailRemindersHelper(application, db),
        MBodyDatabase.CURRENT_DB_VERSION);
  }

  @Provides
  public ChatModel provideChatModel(MBodyRestApi api,
      UserModel model) {
    // Unscoped: each injection gets a new ChatModel, while all of them share the singleton
    // UserModel and REST API.
    return new ChatModel(api, model);
  }

}
