/*
 * Supplies a DayInfoPresenter by calling TrackModule.providesDayInfoPresenter with the TrackModel
 * its Provider returns. get() performs that Provider lookup anew each time and keeps nothing
 * between calls. create() and the constructor merely store the module and the Provider.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.DayInfoPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesDayInfoPresenterFactory implements Factory<DayInfoPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesDayInfoPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DayInfoPresenter get() {
    return providesDayInfoPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesDayInfoPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesDayInfoPresenterFactory(module, modelProvider);
  }

  public static DayInfoPresenter providesDayInfoPresenter(TrackModule instance, TrackModel model) {
    // Throws NullPointerException rather than returning a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesDayInfoPresenter(model));
  }
}
