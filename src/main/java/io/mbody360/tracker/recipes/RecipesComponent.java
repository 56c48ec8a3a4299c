/*
 * A Dagger subcomponent that uses RecipesModule's bindings. Its inject methods fill the injected
 * members of an already created CategoriesActivity, CategoryActivity, RecipesFromDayActivity or
 * RecipesFragment.
 */
package io.mbody360.tracker.recipes;

import dagger.Subcomponent;

import io.mbody360.tracker.recipes.ui.activities.CategoriesActivity;
import io.mbody360.tracker.recipes.ui.activities.CategoryActivity;
import io.mbody360.tracker.recipes.ui.activities.RecipesFromDayActivity;
import io.mbody360.tracker.recipes.ui.fragments.RecipesFragment;

@Subcomponent(modules = RecipesModule.class)
public interface RecipesComponent {
  void inject(CategoriesActivity activity);

  void inject(CategoryActivity activity);

  void inject(RecipesFromDayActivity activity);

  void inject(RecipesFragment fragment);
}
