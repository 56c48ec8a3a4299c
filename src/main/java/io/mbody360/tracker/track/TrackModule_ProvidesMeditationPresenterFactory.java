/*
 * Supplies the MeditationPresenter from the presenters package, which is distinct from the graphs
 * type of the same simple name. On every get() it feeds a TrackModel from modelProvider into
 * TrackModule.providesMeditationPresenter.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.MeditationPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesMeditationPresenterFactory implements Factory<MeditationPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesMeditationPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeditationPresenter get() {
    return providesMeditationPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesMeditationPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesMeditationPresenterFactory(module, modelProvider);
  }

  /**
   * Static, so a caller that already holds a module and a TrackModel gets the same null-checked
   * result without building a factory.
   */
  public static MeditationPresenter providesMeditationPresenter(
      TrackModule instance,
      TrackModel model) {
    return Preconditions.checkNotNullFromProvides(instance.providesMeditationPresenter(model));
  }
}
