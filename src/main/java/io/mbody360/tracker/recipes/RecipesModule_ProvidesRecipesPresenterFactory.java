package io.mbody360.tracker.recipes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.recipes.ui.presenters.RecipesPresenter;

import javax.inject.Provider;

public final class RecipesModule_ProvidesRecipesPresenterFactory implements Factory<RecipesPresenter> {
  private final RecipesModule module;

  private final Provider<UserModel> userModelProvider;

  public RecipesModule_ProvidesRecipesPresenterFactory(
      RecipesModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public RecipesPresenter get() {
    return providesRecipesPresenter(module, userModelProvider.get());
  }

  public static RecipesModule_ProvidesRecipesPresenterFactory create(
      RecipesModule module,
      Provider<UserModel> userModelProvider) {
    return new RecipesModule_ProvidesRecipesPresenterFactory(module, userModelProvider);
  }

  public static RecipesPresenter providesRecipesPresenter(
      RecipesModule instance,
      UserModel userModel) {
    return Preconditions.checkNotNullFromProvides(instance.providesRecipesPresenter(userModel));
  }
}
