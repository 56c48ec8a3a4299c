/*
 * Dagger's factory for CategoryPresenter. It holds the module and providers for UserModel and
 * HtmlFormatter, and each get passes one value from each provider to RecipesModule's
 * providesCategoryPresenter.
 */
package io.mbody360.tracker.recipes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.recipes.ui.presenters.CategoryPresenter;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;

import javax.inject.Provider;

public final class RecipesModule_ProvidesCategoryPresenterFactory implements Factory<CategoryPresenter> {
  private final RecipesModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<HtmlFormatter> htmlFormatterProvider;

  public RecipesModule_ProvidesCategoryPresenterFactory(
      RecipesModule module,
      Provider<UserModel> userModelProvider,
      Provider<HtmlFormatter> htmlFormatterProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.htmlFormatterProvider = htmlFormatterProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Each call fetches a UserModel and then an HtmlFormatter from their providers and builds a
    // new presenter from them.
    return providesCategoryPresenter(module, userModelProvider.get(), htmlFormatterProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three arguments in the same order.
   */
  public static RecipesModule_ProvidesCategoryPresenterFactory create(
      RecipesModule module,
      Provider<UserModel> userModelProvider,
      Provider<HtmlFormatter> htmlFormatterProvider) {
    return new RecipesModule_ProvidesCategoryPresenterFactory(
        module,
        userModelProvider,
        htmlFormatterProvider);
  }

  public static CategoryPresenter providesCategoryPresenter(
      RecipesModule instance,
      UserModel userModel,
      HtmlFormatter htmlFormatter) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryPresenter(
        userModel,
        htmlFormatter));
  }
}
