/*
 * Produces an EliminationPresenter by passing the TrackModel from its Provider to
 * TrackModule.providesEliminationPresenter. Construction only stores the inputs. Every get()
 * fetches a model and runs the module method again, so two get() calls mean two module calls
 * rather than one shared lookup.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.EliminationPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesEliminationPresenterFactory implements Factory<EliminationPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesEliminationPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EliminationPresenter get() {
    return providesEliminationPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesEliminationPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesEliminationPresenterFactory(module, modelProvider);
  }

  public static EliminationPresenter providesEliminationPresenter(
      TrackModule instance,
      TrackModel model) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesEliminationPresenter(model));
  }
}
