/*
 * Adapts TrackModule.providesSleepPresenter to Dagger's Factory interface. It holds the module and
 * providers for TrackModel, EMBUnitSystem and InputHelper, and resolves all three on each get().
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.presenters.SleepPresenter;
import io.mbody360.tracker.ui.other.InputHelper;

import javax.inject.Provider;

/**
 * The SleepPresenter here is the one from track.presenters, the entry presenter that takes a unit
 * system and an InputHelper. It is not the graphs SleepPresenter that providesSleepGraphPresenter
 * returns.
 */
public final class TrackModule_ProvidesSleepPresenterFactory implements Factory<SleepPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  public TrackModule_ProvidesSleepPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
  }

  @Override
  public SleepPresenter get() {
    return providesSleepPresenter(
        module, modelProvider.get(), unitSystemProvider.get(), inputHelperProvider.get());
  }

  public static TrackModule_ProvidesSleepPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider) {
    return new TrackModule_ProvidesSleepPresenterFactory(
        module, modelProvider, unitSystemProvider, inputHelperProvider);
  }

  public static SleepPresenter providesSleepPresenter(
      TrackModule instance,
      TrackModel model,
      EMBUnitSystem unitSystem,
      InputHelper inputHelper) {
    // Delegates to the module and throws NullPointerException if it returns null, so a null
    // binding fails at the injection call rather than later in the screen.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSleepPresenter(model, unitSystem, inputHelper));
  }
}
