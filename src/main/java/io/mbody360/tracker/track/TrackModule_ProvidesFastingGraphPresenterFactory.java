/*
 * Supplies the graphs package's FastingPresenter through
 * TrackModule.providesFastingGraphPresenter, handing it the TrackModel its Provider returns. Each
 * get() repeats both the Provider lookup and the module call. create() and the constructor do
 * nothing beyond storing the module and the Provider.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.graphs.FastingPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesFastingGraphPresenterFactory implements Factory<FastingPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesFastingGraphPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FastingPresenter get() {
    return providesFastingGraphPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesFastingGraphPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesFastingGraphPresenterFactory(module, modelProvider);
  }

  public static FastingPresenter providesFastingGraphPresenter(
      TrackModule instance,
      TrackModel model) {
    // A null presenter from the module is rejected with NullPointerException before it can reach a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesFastingGraphPresenter(model));
  }
}
