/*
 * Factory that builds a FitbitSDK through FitbitModule.provideFitbitSdk from a FitbitModel, the
 * UserModel and a FitbitApi. Each get() resolves all three providers again, and the module makes a
 * new FitbitSDK. FitbitModule puts no scope on provideFitbitModel or provideFitbitApi, so through
 * their factories each SDK gets its own model and API. checkNotNullFromProvides throws if the
 * module returned null.
 */
package io.mbody360.tracker.fitbit;

import io.mbody360.tracker.api.UserModel;
import it.obleria.fitbit.FitbitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FitbitModule_ProvideFitbitSdkFactory implements Factory<FitbitSDK> {
  private final FitbitModule module;

  private final Provider<FitbitModel> fitbitModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<FitbitApi> fitbitApiProvider;

  public FitbitModule_ProvideFitbitSdkFactory(
      FitbitModule module,
      Provider<FitbitModel> fitbitModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<FitbitApi> fitbitApiProvider) {
    this.module = module;
    this.fitbitModelProvider = fitbitModelProvider;
    this.userModelProvider = userModelProvider;
    this.fitbitApiProvider = fitbitApiProvider;
  }

  @Override
  public FitbitSDK get() {
    // Providers are called in argument order, model first, so a failure to build the model stops
    // before the user model or the API is asked for.
    return provideFitbitSdk(module, fitbitModelProvider.get(), userModelProvider.get(), fitbitApiProvider.get());
  }

  public static FitbitModule_ProvideFitbitSdkFactory create(
      FitbitModule module,
      Provider<FitbitModel> fitbitModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<FitbitApi> fitbitApiProvider) {
    return new FitbitModule_ProvideFitbitSdkFactory(module, fitbitModelProvider, userModelProvider, fitbitApiProvider);
  }

  public static FitbitSDK provideFitbitSdk(
      FitbitModule instance,
      FitbitModel fitbitModel,
      UserModel userModel,
      FitbitApi fitbitApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideFitbitSdk(fitbitModel, userModel, fitbitApi));
  }
}
