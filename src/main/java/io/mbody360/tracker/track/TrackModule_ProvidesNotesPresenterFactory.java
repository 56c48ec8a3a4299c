/*
 * Supplies NotesPresenter objects. get() obtains a TrackModel from modelProvider and passes it to
 * TrackModule.providesNotesPresenter, with no caching in between.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.NotesPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesNotesPresenterFactory implements Factory<NotesPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesNotesPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NotesPresenter get() {
    return providesNotesPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesNotesPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesNotesPresenterFactory(module, modelProvider);
  }

  public static NotesPresenter providesNotesPresenter(TrackModule instance, TrackModel model) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesNotesPresenter(model));
  }
}
