/*
 * A Dagger module that supplies the three recipe presenters. Each @Provides method builds a new
 * presenter from the injected UserModel, and CategoryPresenter also gets an HtmlFormatter. Because
 * the methods have no scope annotation, every request gets a new instance.
 */
package io.mbody360.tracker.recipes;

import dagger.Provides;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.recipes.ui.presenters.CategoriesPresenter;
import io.mbody360.tracker.recipes.ui.presenters.CategoryPresenter;
import io.mbody360.tracker.recipes.ui.presenters.RecipesPresenter;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;

@dagger.Module
public class RecipesModule {

  @Provides
  public RecipesPresenter providesRecipesPresenter(UserModel userModel) {
    return new RecipesPresenter(userModel);
  }

  @Provides
  public CategoryPresenter providesCategoryPresenter(UserModel userModel,
      HtmlFormatter htmlFormatter) {
    return new CategoryPresenter(userModel, htmlFormatter);
  }

  @Provides
  public CategoriesPresenter providesCategoriesPresenter(UserModel userModel) {
    return new CategoriesPresenter(userModel);
  }
}
