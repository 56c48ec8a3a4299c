/*
 * A Dagger factory for GoalsPresenter. Each get() call takes a UserModel from its provider and
 * passes it to the module's method through the static providesGoalsPresenter. That method rejects
 * a null result. create only stores the module and the provider, and nothing is built until get()
 * is called.
 */
package io.mbody360.tracker.more.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.more.ui.presenter.GoalsPresenter;

import javax.inject.Provider;

public final class GoalsModule_ProvidesGoalsPresenterFactory implements Factory<GoalsPresenter> {
  private final GoalsModule module;

  private final Provider<UserModel> userModelProvider;

  public GoalsModule_ProvidesGoalsPresenterFactory(
      GoalsModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public GoalsPresenter get() {
    // The provider is asked again on every call. Whether it returns the same UserModel depends on
    // that binding's scope.
    return providesGoalsPresenter(module, userModelProvider.get());
  }

  public static GoalsModule_ProvidesGoalsPresenterFactory create(
      GoalsModule module,
      Provider<UserModel> userModelProvider) {
    return new GoalsModule_ProvidesGoalsPresenterFactory(module, userModelProvider);
  }

  public static GoalsPresenter providesGoalsPresenter(GoalsModule instance, UserModel userModel) {
    // Throws a NullPointerException if the module method returns null, so get() never hands out a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesGoalsPresenter(userModel));
  }
}
