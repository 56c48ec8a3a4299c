/*
 * Implements MBodyComponent, nesting a RecipesComponent implementation that keeps the
 * RecipesModule it was built with.
 */
package io.mbody360.tracker;
import io.mbody360.tracker.recipes.RecipesComponent;
import io.mbody360.tracker.recipes.RecipesModule;

public final class DaggerMBodyComponent implements MBodyComponent {
    private final class RecipesComponentImpl implements RecipesComponent {
        private final RecipesModule recipesModule;

        /**
         * Private, so only code inside DaggerMBodyComponent can create this subcomponent.
         */
        private RecipesComponentImpl(RecipesModule recipesModule) {
            this.recipesModule = recipesModule;
        }
    }
}
