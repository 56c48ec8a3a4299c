/*
 * Dagger factory for HttpResponseInterceptor. Each get() takes the LocalBroadcastManager from its
 * provider and calls OkHttpInterceptorsModule.provideHttpResponseInterceptor. The factory keeps no
 * instance, so every get() returns a new interceptor.
 */
package io.mbody360.tracker.network;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpInterceptorsModule_ProvideHttpResponseInterceptorFactory implements Factory<HttpResponseInterceptor> {
  private final OkHttpInterceptorsModule module;

  /**
   * Gives the broadcast manager through which the interceptor sends UNAUTHORIZED on a 401
   * response.
   */
  private final Provider<LocalBroadcastManager> broadcastManagerProvider;

  public OkHttpInterceptorsModule_ProvideHttpResponseInterceptorFactory(
      OkHttpInterceptorsModule module,
      Provider<LocalBroadcastManager> broadcastManagerProvider) {
    this.module = module;
    this.broadcastManagerProvider = broadcastManagerProvider;
  }

  @Override
  public HttpResponseInterceptor get() {
    // Asks the provider for a LocalBroadcastManager on each call.
    return provideHttpResponseInterceptor(module, broadcastManagerProvider.get());
  }

  public static OkHttpInterceptorsModule_ProvideHttpResponseInterceptorFactory create(
      OkHttpInterceptorsModule module,
      Provider<LocalBroadcastManager> broadcastManagerProvider) {
    return new OkHttpInterceptorsModule_ProvideHttpResponseInterceptorFactory(module, broadcastManagerProvider);
  }

  public static HttpResponseInterceptor provideHttpResponseInterceptor(OkHttpInterceptorsModule instance, LocalBroadcastManager broadcastManager) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpResponseInterceptor(broadcastManager));
  }
}
