/*
 * Turns TrackModule.providesMealPresenter into a Dagger Factory holding the module and providers
 * of TrackModel, TimeHelper and UserModel. get() resolves the three providers in that order and
 * hands the values, with the module, to the static helper. That helper calls the module and
 * rejects a null result.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.track.presenters.MealPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesMealPresenterFactory implements Factory<MealPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<UserModel> userModelProvider;

  public TrackModule_ProvidesMealPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public MealPresenter get() {
    // Arguments are evaluated left to right, so TrackModel is requested first and UserModel last,
    // on every call.
    return providesMealPresenter(
        module, modelProvider.get(), timeHelperProvider.get(), userModelProvider.get());
  }

  public static TrackModule_ProvidesMealPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<UserModel> userModelProvider) {
    return new TrackModule_ProvidesMealPresenterFactory(
        module, modelProvider, timeHelperProvider, userModelProvider);
  }

  /**
   * Static, so callers that already hold the values can build a MealPresenter without a Factory
   * instance. It throws NullPointerException if the module returns null.
   */
  public static MealPresenter providesMealPresenter(
      TrackModule instance, TrackModel model, TimeHelper timeHelper, UserModel userModel) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesMealPresenter(model, timeHelper, userModel));
  }
}
