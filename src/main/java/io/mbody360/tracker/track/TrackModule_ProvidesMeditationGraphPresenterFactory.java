/*
 * Supplies the MeditationPresenter from the presenters.graphs package, not the type of the same
 * simple name in presenters. get() takes a TrackModel from modelProvider and calls
 * TrackModule.providesMeditationGraphPresenter with it, keeping no instance between calls.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.graphs.MeditationPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesMeditationGraphPresenterFactory implements Factory<MeditationPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesMeditationGraphPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeditationPresenter get() {
    return providesMeditationGraphPresenter(module, modelProvider.get());
  }

  /**
   * Static counterpart of the constructor; like it, it resolves nothing until get() runs.
   */
  public static TrackModule_ProvidesMeditationGraphPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesMeditationGraphPresenterFactory(module, modelProvider);
  }

  public static MeditationPresenter providesMeditationGraphPresenter(
      TrackModule instance,
      TrackModel model) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesMeditationGraphPresenter(model));
  }
}
