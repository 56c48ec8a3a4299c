/*
 * Supplies UrlUtils through MBodyModule's providesUrlUtils, fed with Android SharedPreferences.
 * Unlike the unit-system factory, this one takes the plain platform preferences, not the
 * RxSharedPreferences wrapper. get() draws them from the provider on every call.
 */
package io.mbody360.tracker;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.utils.UrlUtils;

import javax.inject.Provider;

public final class MBodyModule_ProvidesUrlUtilsFactory implements Factory<UrlUtils> {
  private final MBodyModule module;

  /**
   * Resolved only inside get(), never in the constructor.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MBodyModule_ProvidesUrlUtilsFactory(
      MBodyModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UrlUtils get() {
    return providesUrlUtils(module, sharedPreferencesProvider.get());
  }

  public static MBodyModule_ProvidesUrlUtilsFactory create(
      MBodyModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MBodyModule_ProvidesUrlUtilsFactory(module, sharedPreferencesProvider);
  }

  public static UrlUtils providesUrlUtils(
      MBodyModule instance,
      SharedPreferences sharedPreferences) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesUrlUtils(sharedPreferences));
  }
}
