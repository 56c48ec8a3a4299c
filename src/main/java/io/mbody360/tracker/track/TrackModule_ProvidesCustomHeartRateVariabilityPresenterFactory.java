/*
 * Builds a CustomHeartRateVariabilityPresenter from a TrackModel by delegating to
 * TrackModule.providesCustomHeartRateVariabilityPresenter. The factory holds only the module and
 * the TrackModel Provider and creates no presenter until get() runs. Each get() draws a TrackModel
 * and calls the module again, so any single-instance behaviour must come from the component's
 * scoping.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.CustomHeartRateVariabilityPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesCustomHeartRateVariabilityPresenterFactory implements Factory<CustomHeartRateVariabilityPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesCustomHeartRateVariabilityPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomHeartRateVariabilityPresenter get() {
    return providesCustomHeartRateVariabilityPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesCustomHeartRateVariabilityPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesCustomHeartRateVariabilityPresenterFactory(
        module,
        modelProvider);
  }

  public static CustomHeartRateVariabilityPresenter providesCustomHeartRateVariabilityPresenter(
      TrackModule instance,
      TrackModel model) {
    // Guards the module's result: a null return throws NullPointerException instead of
    // propagating.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomHeartRateVariabilityPresenter(
        model));
  }
}
