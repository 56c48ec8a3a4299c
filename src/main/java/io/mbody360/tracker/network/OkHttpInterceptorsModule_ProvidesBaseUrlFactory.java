/*
 * Supplies the backend base URL string by calling the module's providesBaseUrl on every get(),
 * with nothing cached. Both get() and the static providesBaseUrl pass the result through
 * checkNotNullFromProvides, so a null URL throws instead of being injected.
 */
package io.mbody360.tracker.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpInterceptorsModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final OkHttpInterceptorsModule module;

  public OkHttpInterceptorsModule_ProvidesBaseUrlFactory(
      OkHttpInterceptorsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseUrl(module);
  }

  public static OkHttpInterceptorsModule_ProvidesBaseUrlFactory create(
      OkHttpInterceptorsModule module) {
    return new OkHttpInterceptorsModule_ProvidesBaseUrlFactory(module);
  }

  public static String providesBaseUrl(OkHttpInterceptorsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl());
  }
}
