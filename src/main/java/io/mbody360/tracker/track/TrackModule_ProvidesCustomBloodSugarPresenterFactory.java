/*
 * Builds a CustomBloodSugarPresenter through TrackModule.providesCustomBloodSugarPresenter, giving
 * it the TrackModel from its Provider. Both get() and the static method reach the module method.
 * The static form takes the module and the model directly, so it needs no Provider and can be
 * called without a factory instance.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.CustomBloodSugarPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesCustomBloodSugarPresenterFactory implements Factory<CustomBloodSugarPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesCustomBloodSugarPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomBloodSugarPresenter get() {
    return providesCustomBloodSugarPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesCustomBloodSugarPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesCustomBloodSugarPresenterFactory(module, modelProvider);
  }

  public static CustomBloodSugarPresenter providesCustomBloodSugarPresenter(
      TrackModule instance,
      TrackModel model) {
    // A null result is not returned but raised as NullPointerException, so callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomBloodSugarPresenter(
        model));
  }
}
