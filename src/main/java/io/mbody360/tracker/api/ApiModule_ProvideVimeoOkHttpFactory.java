/*
 * Supplies the OkHttpClient returned by ApiModule's provideVimeoOkHttp. No other dependency is
 * needed, so get() simply forwards the held module.
 */
package io.mbody360.tracker.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideVimeoOkHttpFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideVimeoOkHttpFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideVimeoOkHttp(module);
  }

  public static ApiModule_ProvideVimeoOkHttpFactory create(ApiModule module) {
    return new ApiModule_ProvideVimeoOkHttpFactory(module);
  }

  public static OkHttpClient provideVimeoOkHttp(ApiModule instance) {
    // A null client from the module makes this throw rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.provideVimeoOkHttp());
  }
}
