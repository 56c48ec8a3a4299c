/*
 * Lets Dagger obtain UserModel, the object that ties together the database, the three network APIs
 * and preferences. get() resolves six providers in parameter order and passes them to
 * ApiModule.provideUserModel. That method also creates WorkManager access and two reminder
 * helpers, so those do not come from providers here. The module marks UserModel as a singleton,
 * but this class would build a new one on every get() unless the component wraps it in a scoping
 * provider.
 */
package io.mbody360.tracker.api;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.MBodyApplication;
import io.mbody360.tracker.db.MBodyDatabase;

import javax.inject.Provider;

public final class ApiModule_ProvideUserModelFactory implements Factory<UserModel> {
  private final ApiModule module;

  /**
   * The application is used by the module for WorkManager.getInstance and as the context for both
   * reminder helpers it creates.
   */
  private final Provider<MBodyApplication> applicationProvider;

  /**
   * The same database goes both to UserModel and to the two reminder helpers that the module
   * builds.
   */
  private final Provider<MBodyDatabase> dbProvider;

  private final Provider<MBodyRestApi> apiProvider;

  /**
   * YouTube and Vimeo APIs are passed separately from the main REST API, each built on its own
   * base URL.
   */
  private final Provider<MBodyYoutubeApi> yApiProvider;

  private final Provider<MBodyVimeoApi> vApiProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public ApiModule_ProvideUserModelFactory(
      ApiModule module,
      Provider<MBodyApplication> applicationProvider,
      Provider<MBodyDatabase> dbProvider,
      Provider<MBodyRestApi> apiProvider,
      Provider<MBodyYoutubeApi> yApiProvider,
      Provider<MBodyVimeoApi> vApiProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.yApiProvider = yApiProvider;
    this.vApiProvider = vApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserModel get() {
    // Resolving each provider may itself build objects, such as the Retrofit proxies, if those
    // bindings are not yet created in the component.
    return provideUserModel(
        module,
        applicationProvider.get(),
        dbProvider.get(),
        apiProvider.get(),
        yApiProvider.get(),
        vApiProvider.get(),
        preferencesProvider.get());
  }

  public static ApiModule_ProvideUserModelFactory create(
      ApiModule module,
      Provider<MBodyApplication> applicationProvider,
      Provider<MBodyDatabase> dbProvider,
      Provider<MBodyRestApi> apiProvider,
      Provider<MBodyYoutubeApi> yApiProvider,
      Provider<MBodyVimeoApi> vApiProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new ApiModule_ProvideUserModelFactory(
        module, applicationProvider, dbProvider, apiProvider, yApiProvider, vApiProvider, preferencesProvider);
  }

  public static UserModel provideUserModel(
      ApiModule instance,
      MBodyApplication application,
      MBodyDatabase db,
      MBodyRestApi api,
      MBodyYoutubeApi yApi,
      MBodyVimeoApi vApi,
      RxSharedPreferences preferences) {
    // checkNotNullFromProvides ensures a null UserModel fails here with a NullPointerException
    // instead of spreading to dependents like ChatModel.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserModel(application, db, api, yApi, vApi, preferences));
  }
}
