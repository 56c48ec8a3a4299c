/*
 * Supplies the graphs-package SleepPresenter. get() obtains a TrackModel from modelProvider and
 * calls TrackModule.providesSleepGraphPresenter with it. Since no presenter is stored, repeated
 * get() calls repeat the module call.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.graphs.SleepPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesSleepGraphPresenterFactory implements Factory<SleepPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesSleepGraphPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SleepPresenter get() {
    return providesSleepGraphPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesSleepGraphPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesSleepGraphPresenterFactory(module, modelProvider);
  }

  public static SleepPresenter providesSleepGraphPresenter(TrackModule instance, TrackModel model) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSleepGraphPresenter(model));
  }
}
