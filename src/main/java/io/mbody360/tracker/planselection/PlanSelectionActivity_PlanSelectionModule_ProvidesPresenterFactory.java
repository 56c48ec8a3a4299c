/*
 * Builds a PlanSelectionPresenter from PlanSelectionModule for Dagger. The constructor only stores
 * the module and four providers. Each get pulls one value from every provider and passes them to
 * the static providesPresenter, which calls the module's method and rejects a null result. That
 * module method constructs a new presenter, so every get returns a new instance.
 */
package io.mbody360.tracker.planselection;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.NewTrackChecker;
import io.mbody360.tracker.network.UrlCreator;

import javax.inject.Provider;

public final class PlanSelectionActivity_PlanSelectionModule_ProvidesPresenterFactory implements Factory<PlanSelectionPresenter> {
  private final PlanSelectionActivity.PlanSelectionModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<NewTrackChecker> newTrackCheckerProvider;

  public PlanSelectionActivity_PlanSelectionModule_ProvidesPresenterFactory(
      PlanSelectionActivity.PlanSelectionModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<NewTrackChecker> newTrackCheckerProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.prefsProvider = prefsProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.newTrackCheckerProvider = newTrackCheckerProvider;
  }

  @Override
  public PlanSelectionPresenter get() {
    // Providers are resolved here, at each get, rather than when the factory is built, so the
    // dependencies are looked up only when a presenter is needed.
    return providesPresenter(
        module,
        userModelProvider.get(),
        prefsProvider.get(),
        urlCreatorProvider.get(),
        newTrackCheckerProvider.get());
  }

  public static PlanSelectionActivity_PlanSelectionModule_ProvidesPresenterFactory create(
      PlanSelectionActivity.PlanSelectionModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<NewTrackChecker> newTrackCheckerProvider) {
    return new PlanSelectionActivity_PlanSelectionModule_ProvidesPresenterFactory(
        module,
        userModelProvider,
        prefsProvider,
        urlCreatorProvider,
        newTrackCheckerProvider);
  }

  /**
   * Arguments are forwarded in the module method's order: user model, preferences, URL creator,
   * track checker.
   */
  public static PlanSelectionPresenter providesPresenter(
      PlanSelectionActivity.PlanSelectionModule instance,
      UserModel userModel,
      RxSharedPreferences prefs,
      UrlCreator urlCreator,
      NewTrackChecker newTrackChecker) {
    // checkNotNullFromProvides throws a NullPointerException instead of handing a null presenter
    // to the activity.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(
        userModel,
        prefs,
        urlCreator,
        newTrackChecker));
  }
}
