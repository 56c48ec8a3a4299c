/*
 * Supplies the graphs-package MoodPresenter. Each get() asks modelProvider for a TrackModel and
 * returns what TrackModule.providesMoodPresenter builds from it, and it throws
 * NullPointerException if that result is null.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.graphs.MoodPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesMoodPresenterFactory implements Factory<MoodPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesMoodPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MoodPresenter get() {
    // No presenter is kept between calls, so a second get() calls the module method again.
    return providesMoodPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesMoodPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesMoodPresenterFactory(module, modelProvider);
  }

  public static MoodPresenter providesMoodPresenter(TrackModule instance, TrackModel model) {
    return Preconditions.checkNotNullFromProvides(instance.providesMoodPresenter(model));
  }
}
