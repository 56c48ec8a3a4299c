/*
 * Supplies a ConditionsPresenter by passing the TrackModel from its Provider to
 * TrackModule.providesConditionsPresenter. The constructor and create() only keep the module and
 * the Provider. get() does the work, asking the Provider for a TrackModel on every call, so each
 * presenter it builds receives whatever model that Provider currently hands out.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.ConditionsPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesConditionsPresenterFactory implements Factory<ConditionsPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesConditionsPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConditionsPresenter get() {
    return providesConditionsPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesConditionsPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesConditionsPresenterFactory(module, modelProvider);
  }

  public static ConditionsPresenter providesConditionsPresenter(
      TrackModule instance,
      TrackModel model) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConditionsPresenter(model));
  }
}
