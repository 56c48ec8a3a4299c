/*
 * Builds the graphs package's ExercisePresenter via TrackModule.providesExercisePresenter,
 * supplying the TrackModel drawn from its Provider. The Provider is consulted only when get()
 * runs, not at construction, so a factory can be created before any TrackModel is obtained.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.graphs.ExercisePresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesExercisePresenterFactory implements Factory<ExercisePresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesExercisePresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExercisePresenter get() {
    return providesExercisePresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesExercisePresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesExercisePresenterFactory(module, modelProvider);
  }

  public static ExercisePresenter providesExercisePresenter(
      TrackModule instance,
      TrackModel model) {
    // Throws NullPointerException if the module method yields null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesExercisePresenter(model));
  }
}
