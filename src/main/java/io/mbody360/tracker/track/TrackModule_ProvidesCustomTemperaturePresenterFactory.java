/*
 * Creates a CustomTemperaturePresenter by handing the TrackModel from its Provider to
 * TrackModule.providesCustomTemperaturePresenter. The work sits in the static
 * providesCustomTemperaturePresenter, which get() calls after fetching the model. create() just
 * wraps the two inputs in a new factory and performs no lookup until get() is invoked.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.CustomTemperaturePresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesCustomTemperaturePresenterFactory implements Factory<CustomTemperaturePresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesCustomTemperaturePresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomTemperaturePresenter get() {
    return providesCustomTemperaturePresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesCustomTemperaturePresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesCustomTemperaturePresenterFactory(module, modelProvider);
  }

  public static CustomTemperaturePresenter providesCustomTemperaturePresenter(
      TrackModule instance,
      TrackModel model) {
    // Null from the module surfaces as NullPointerException here, never as a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomTemperaturePresenter(
        model));
  }
}
