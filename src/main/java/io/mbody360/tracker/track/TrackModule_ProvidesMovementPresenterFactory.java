/*
 * Adapts TrackModule.providesMovementPresenter, the module method with the most dependencies, to
 * Dagger's Factory interface. It keeps the module and five providers, for TrackModel, UserModel,
 * RxSharedPreferences, FitbitModel and FitbitSDK. get() resolves all five and passes them on
 * through the static helper, which calls the module and fails on a null result.
 */
package io.mbody360.tracker.track;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.fitbit.FitbitModel;
import io.mbody360.tracker.fitbit.FitbitSDK;
import io.mbody360.tracker.track.presenters.MovementPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesMovementPresenterFactory implements Factory<MovementPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  private final Provider<FitbitModel> fitbitModelProvider;

  private final Provider<FitbitSDK> fitbitSDKProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get() runs.
   */
  public TrackModule_ProvidesMovementPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FitbitModel> fitbitModelProvider,
      Provider<FitbitSDK> fitbitSDKProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.userModelProvider = userModelProvider;
    this.prefsProvider = prefsProvider;
    this.fitbitModelProvider = fitbitModelProvider;
    this.fitbitSDKProvider = fitbitSDKProvider;
  }

  @Override
  public MovementPresenter get() {
    // Providers are resolved in declaration order, model first and fitbitSDK last. This matches
    // the module's parameter order, not MovementPresenter's constructor, which takes prefs before
    // userModel.
    return providesMovementPresenter(
        module,
        modelProvider.get(),
        userModelProvider.get(),
        prefsProvider.get(),
        fitbitModelProvider.get(),
        fitbitSDKProvider.get());
  }

  public static TrackModule_ProvidesMovementPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FitbitModel> fitbitModelProvider,
      Provider<FitbitSDK> fitbitSDKProvider) {
    return new TrackModule_ProvidesMovementPresenterFactory(
        module,
        modelProvider,
        userModelProvider,
        prefsProvider,
        fitbitModelProvider,
        fitbitSDKProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module hands back null, so
   * the exception surfaces at injection instead of leaving a null presenter.
   */
  public static MovementPresenter providesMovementPresenter(
      TrackModule instance,
      TrackModel model,
      UserModel userModel,
      RxSharedPreferences prefs,
      FitbitModel fitbitModel,
      FitbitSDK fitbitSDK) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesMovementPresenter(model, userModel, prefs, fitbitModel, fitbitSDK));
  }
}
