/*
 * Wraps MBodyModule.provideNewVersionChecker as a Dagger Factory holding the module and a provider
 * of the REST API. get() fetches the API from that provider on every call and passes it to the
 * static provideNewVersionChecker. That method calls the module and throws a NullPointerException
 * on a null result.
 */
package io.mbody360.tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.checkers.NewVersionChecker;

import javax.inject.Provider;

public final class MBodyModule_ProvideNewVersionCheckerFactory implements Factory<NewVersionChecker> {
  private final MBodyModule module;

  private final Provider<MBodyRestApi> apiProvider;

  public MBodyModule_ProvideNewVersionCheckerFactory(
      MBodyModule module,
      Provider<MBodyRestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public NewVersionChecker get() {
    // Each call builds a new checker, since the module method creates one per call.
    return provideNewVersionChecker(module, apiProvider.get());
  }

  public static MBodyModule_ProvideNewVersionCheckerFactory create(
      MBodyModule module,
      Provider<MBodyRestApi> apiProvider) {
    return new MBodyModule_ProvideNewVersionCheckerFactory(module, apiProvider);
  }

  public static NewVersionChecker provideNewVersionChecker(MBodyModule instance, MBodyRestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewVersionChecker(api));
  }
}
