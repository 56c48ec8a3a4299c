/*
 * Wraps MBodyModule.providePicasso as a Dagger Factory holding the module and providers for the
 * Application and the OkHttp3Downloader. get() resolves both on each call and passes them to the
 * static providePicasso, which calls the module and throws a NullPointerException if it returns
 * null.
 */
package io.mbody360.tracker;

import android.app.Application;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MBodyModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final MBodyModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttp3Downloader> downloaderProvider;

  public MBodyModule_ProvidePicassoFactory(
      MBodyModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttp3Downloader> downloaderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Picasso get() {
    // Each call builds a separate Picasso from a fresh builder, using whatever downloader the
    // provider returns at that moment.
    return providePicasso(module, applicationProvider.get(), downloaderProvider.get());
  }

  public static MBodyModule_ProvidePicassoFactory create(
      MBodyModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttp3Downloader> downloaderProvider) {
    return new MBodyModule_ProvidePicassoFactory(module, applicationProvider, downloaderProvider);
  }

  /**
   * Takes ready values, so code that already has the application and downloader can call it
   * without a factory.
   */
  public static Picasso providePicasso(
      MBodyModule instance,
      Application application,
      OkHttp3Downloader downloader) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(application, downloader));
  }
}
