/*
 * Supplies TrackBodyPresenter from a TrackModel and a SharedPreferences instance. Both are taken
 * from their providers at each get() and handed, with the stored module, to
 * TrackModule.providesTrackBodyPresenter, and nothing is resolved or cached at construction.
 */
package io.mbody360.tracker.track;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.TrackBodyPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesTrackBodyPresenterFactory implements Factory<TrackBodyPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  private final Provider<SharedPreferences> spProvider;

  public TrackModule_ProvidesTrackBodyPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<SharedPreferences> spProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.spProvider = spProvider;
  }

  @Override
  public TrackBodyPresenter get() {
    // The TrackModel is obtained before the SharedPreferences, following argument order, so a
    // failure in modelProvider means spProvider is never asked.
    return providesTrackBodyPresenter(module, modelProvider.get(), spProvider.get());
  }

  public static TrackModule_ProvidesTrackBodyPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<SharedPreferences> spProvider) {
    return new TrackModule_ProvidesTrackBodyPresenterFactory(module, modelProvider, spProvider);
  }

  public static TrackBodyPresenter providesTrackBodyPresenter(
      TrackModule instance,
      TrackModel model,
      SharedPreferences sp) {
    // Only the result is null-checked; model and sp reach the module exactly as the providers
    // returned them.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackBodyPresenter(model, sp));
  }
}
