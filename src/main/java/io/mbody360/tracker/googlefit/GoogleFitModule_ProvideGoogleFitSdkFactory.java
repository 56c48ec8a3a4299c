/*
 * Factory that builds a GoogleFitSDK through GoogleFitModule.provideGoogleFitSdk. get() reads the
 * application from applicationProvider, and the module constructs a new SDK;
 * checkNotNullFromProvides throws if it returned null. The factory caches nothing, so the
 * @Singleton sharing asked for by the module method depends on the first result being kept
 * elsewhere.
 */
package io.mbody360.tracker.googlefit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.MBodyApplication;

import javax.inject.Provider;

public final class GoogleFitModule_ProvideGoogleFitSdkFactory implements Factory<GoogleFitSDK> {
  private final GoogleFitModule module;

  private final Provider<MBodyApplication> applicationProvider;

  public GoogleFitModule_ProvideGoogleFitSdkFactory(
      GoogleFitModule module,
      Provider<MBodyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleFitSDK get() {
    return provideGoogleFitSdk(module, applicationProvider.get());
  }

  public static GoogleFitModule_ProvideGoogleFitSdkFactory create(
      GoogleFitModule module,
      Provider<MBodyApplication> applicationProvider) {
    return new GoogleFitModule_ProvideGoogleFitSdkFactory(module, applicationProvider);
  }

  public static GoogleFitSDK provideGoogleFitSdk(
      GoogleFitModule instance,
      MBodyApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitSdk(application));
  }
}
