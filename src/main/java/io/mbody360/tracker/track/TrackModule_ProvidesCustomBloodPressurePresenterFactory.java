/*
 * Wraps TrackModule's blood pressure presenter method as a Dagger Factory. It holds the module and
 * providers for TrackModel and SharedPreferences, and each get() pulls a value from both and
 * passes them to the module.
 */
package io.mbody360.tracker.track;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.CustomBloodPressurePresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesCustomBloodPressurePresenterFactory implements Factory<CustomBloodPressurePresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  private final Provider<SharedPreferences> spProvider;

  public TrackModule_ProvidesCustomBloodPressurePresenterFactory(
      TrackModule module, Provider<TrackModel> modelProvider, Provider<SharedPreferences> spProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.spProvider = spProvider;
  }

  @Override
  public CustomBloodPressurePresenter get() {
    // The providers are read on every call, not once at construction, so each presenter gets
    // whatever instances those providers hand out at that moment.
    return providesCustomBloodPressurePresenter(module, modelProvider.get(), spProvider.get());
  }

  public static TrackModule_ProvidesCustomBloodPressurePresenterFactory create(
      TrackModule module, Provider<TrackModel> modelProvider, Provider<SharedPreferences> spProvider) {
    return new TrackModule_ProvidesCustomBloodPressurePresenterFactory(module, modelProvider, spProvider);
  }

  public static CustomBloodPressurePresenter providesCustomBloodPressurePresenter(
      TrackModule instance, TrackModel model, SharedPreferences sp) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomBloodPressurePresenter(model, sp));
  }
}
