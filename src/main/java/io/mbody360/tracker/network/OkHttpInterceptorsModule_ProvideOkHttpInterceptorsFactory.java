/*
 * Dagger factory for the list named "interceptors". It needs only the module, because the module
 * method takes no inputs, and each get() returns the new empty list that the module builds.
 */
package io.mbody360.tracker.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import okhttp3.Interceptor;

public final class OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory implements Factory<List<Interceptor>> {
  private final OkHttpInterceptorsModule module;

  public OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory(
      OkHttpInterceptorsModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return provideOkHttpInterceptors(module);
  }

  public static OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory create(
      OkHttpInterceptorsModule module) {
    return new OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory(module);
  }

  public static List<Interceptor> provideOkHttpInterceptors(OkHttpInterceptorsModule instance) {
    // Throws NullPointerException if the module ever returns null instead of a list.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpInterceptors());
  }
}
