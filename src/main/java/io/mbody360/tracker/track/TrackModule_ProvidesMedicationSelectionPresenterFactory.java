/*
 * Supplies MedicationSelectionPresenter, the presenter type MedicationSelectionActivity injects,
 * by passing a TrackModel from modelProvider to TrackModule.providesMedicationSelectionPresenter.
 * The constructor and create only store their arguments, and all the work happens in get().
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.MedicationSelectionPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesMedicationSelectionPresenterFactory implements Factory<MedicationSelectionPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesMedicationSelectionPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MedicationSelectionPresenter get() {
    // The model is requested on each call rather than at construction, so building this factory
    // never triggers the TrackModel binding.
    return providesMedicationSelectionPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesMedicationSelectionPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesMedicationSelectionPresenterFactory(module, modelProvider);
  }

  public static MedicationSelectionPresenter providesMedicationSelectionPresenter(
      TrackModule instance,
      TrackModel model) {
    // A null return from the module is rejected with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesMedicationSelectionPresenter(
        model));
  }
}
