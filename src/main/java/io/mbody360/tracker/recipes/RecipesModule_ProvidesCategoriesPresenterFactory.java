/*
 * Dagger's factory for CategoriesPresenter. It keeps the module and a UserModel provider, and each
 * get asks the provider for a UserModel and passes it to RecipesModule's
 * providesCategoriesPresenter.
 */
package io.mbody360.tracker.recipes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.recipes.ui.presenters.CategoriesPresenter;

import javax.inject.Provider;

public final class RecipesModule_ProvidesCategoriesPresenterFactory implements Factory<CategoriesPresenter> {
  private final RecipesModule module;

  private final Provider<UserModel> userModelProvider;

  public RecipesModule_ProvidesCategoriesPresenterFactory(
      RecipesModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public CategoriesPresenter get() {
    // The UserModel is fetched from its provider on every call, and the module method builds a new
    // presenter each time.
    return providesCategoriesPresenter(module, userModelProvider.get());
  }

  /**
   * Same as the constructor; neither checks its arguments for null.
   */
  public static RecipesModule_ProvidesCategoriesPresenterFactory create(
      RecipesModule module,
      Provider<UserModel> userModelProvider) {
    return new RecipesModule_ProvidesCategoriesPresenterFactory(module, userModelProvider);
  }

  public static CategoriesPresenter providesCategoriesPresenter(
      RecipesModule instance,
      UserModel userModel) {
    // If the module method returns null, checkNotNullFromProvides throws here instead of handing
    // the null on.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoriesPresenter(userModel));
  }
}
