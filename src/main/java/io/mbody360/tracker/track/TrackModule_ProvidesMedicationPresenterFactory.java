/*
 * Supplies MedicationPresenter objects to the injector. get() pulls a TrackModel from
 * modelProvider and hands it, with the stored TrackModule, to the module's
 * providesMedicationPresenter. Nothing is cached here, so each get() returns whatever a fresh
 * module call builds.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.MedicationPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesMedicationPresenterFactory implements Factory<MedicationPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesMedicationPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MedicationPresenter get() {
    return providesMedicationPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesMedicationPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesMedicationPresenterFactory(module, modelProvider);
  }

  public static MedicationPresenter providesMedicationPresenter(
      TrackModule instance,
      TrackModel model) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing presenter fails at injection instead of later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.providesMedicationPresenter(model));
  }
}
