/*
 * Supplies the list of OkHttp network interceptors. Each get() pulls an HttpMBodyInterceptor and
 * an HttpResponseInterceptor from their providers and passes them to the module's
 * provideOkHttpNetworkInterceptors. The static provideOkHttpNetworkInterceptors lets a caller
 * build the list from instances it already holds. Both paths end in the same null check, and
 * nothing is cached between calls.
 */
package io.mbody360.tracker.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory implements Factory<List<Interceptor>> {
  private final OkHttpInterceptorsModule module;

  private final Provider<HttpMBodyInterceptor> mbodyInterceptorProvider;

  private final Provider<HttpResponseInterceptor> responseInterceptorProvider;

  public OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory(
      OkHttpInterceptorsModule module,
      Provider<HttpMBodyInterceptor> mbodyInterceptorProvider,
      Provider<HttpResponseInterceptor> responseInterceptorProvider) {
    this.module = module;
    this.mbodyInterceptorProvider = mbodyInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    // Both providers are asked on every get(), mbody first and then response. Whether the
    // interceptors are new instances depends on how those providers are scoped.
    return provideOkHttpNetworkInterceptors(module, mbodyInterceptorProvider.get(), responseInterceptorProvider.get());
  }

  public static OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory create(
      OkHttpInterceptorsModule module,
      Provider<HttpMBodyInterceptor> mbodyInterceptorProvider,
      Provider<HttpResponseInterceptor> responseInterceptorProvider) {
    return new OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory(module, mbodyInterceptorProvider, responseInterceptorProvider);
  }

  public static List<Interceptor> provideOkHttpNetworkInterceptors(OkHttpInterceptorsModule instance, HttpMBodyInterceptor mbodyInterceptor, HttpResponseInterceptor responseInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null list never reaches the OkHttp client builder.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpNetworkInterceptors(mbodyInterceptor, responseInterceptor));
  }
}
