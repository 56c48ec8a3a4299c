/*
 * Dagger factory that builds a VideosPresenter from MainModule and a UserModel taken from its
 * provider on each get.
 */
package io.mbody360.tracker.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.ui.presenters.VideosPresenter;

import javax.inject.Provider;

public final class MainModule_ProvidesVideosPresenterFactory implements Factory<VideosPresenter> {
  private final MainModule module;

  private final Provider<UserModel> userModelProvider;

  public MainModule_ProvidesVideosPresenterFactory(
      MainModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public VideosPresenter get() {
    // The UserModel is read at call time, not when the factory is created.
    return providesVideosPresenter(module, userModelProvider.get());
  }

  public static MainModule_ProvidesVideosPresenterFactory create(
      MainModule module,
      Provider<UserModel> userModelProvider) {
    return new MainModule_ProvidesVideosPresenterFactory(module, userModelProvider);
  }

  public static VideosPresenter providesVideosPresenter(MainModule instance, UserModel userModel) {
    // A null from providesVideosPresenter fails here with a NullPointerException instead of
    // reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesVideosPresenter(userModel));
  }
}
