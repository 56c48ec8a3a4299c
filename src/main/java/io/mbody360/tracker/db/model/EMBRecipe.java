/*
 * Room entity for recipes that belong to a plan and a recipe category, indexed on both link
 * columns. update upserts each incoming recipe by serverId. It reuses the recipe held in the
 * stored RecipeWithCategoryAndPlan relation when there is one, or creates a new recipe otherwise.
 * It then points the recipe at the given plan and at the category found by the payload's category
 * server id, copies the content fields and saves it. save inserts when id is null and updates
 * otherwise.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.RecipeWithCategoryAndPlan;

import java.util.List;

import timber.log.Timber;

@Entity(indices = {@Index("planId"), @Index("recipeCategoryId")})
public class EMBRecipe extends EMBEntity {

    public Long recipeCategoryId;

    public Long planId;

    public String servingsMade;

    public String directions;

    public String ingredients;

    public String nutritionsPerServing;

    public String imageUrl;

    public String note;

    public static RecipeWithCategoryAndPlan getByServerId(MBodyDatabase database, String serverId) {
        return database.embRecipeDao().getByServerId(serverId);
    }

    public static void update(MBodyDatabase database, EMBPlan plan, List<PlanModel.Recipe> data) {
        for (PlanModel.Recipe recipe : data) {
            // Each recipe has its own try block, so an exception on one recipe is only logged and
            // the loop continues with the next. For example, if no category matches categoryId and
            // the lookup returns null, reading its id throws. The rest of the list is not aborted.
            try {
                RecipeWithCategoryAndPlan recipeWithCategoryAndPlan = getByServerId(database, recipe.id);
                EMBRecipe embRecipe;
                if (recipeWithCategoryAndPlan == null) {
                    embRecipe = new EMBRecipe();
                    embRecipe.serverId = recipe.id;
                } else {
                    embRecipe = recipeWithCategoryAndPlan.getRecipe();
                }
                embRecipe.planId = plan.id;
                embRecipe.recipeCategoryId = EMBRecipeCategory.getByServerId(database, recipe.categoryId).id;
                embRecipe.servingsMade = recipe.servings;
                embRecipe.name = recipe.name;
                embRecipe.directions = recipe.directions;
                embRecipe.ingredients = recipe.ingredients;
                embRecipe.nutritionsPerServing = recipe.nutritions;
                embRecipe.imageUrl = recipe.imageUrl;
                embRecipe.save(database);
            } catch (Exception e) {
                Timber.d("Update Recipe exception: " + e.getLocalizedMessage());
            }

        }
    }

    @Override
    public long save(MBodyDatabase database) {
        if (id == null) {
            return database.embRecipeDao().insertEntity(this);
        } else {
            database.embRecipeDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase database) {
        database.embRecipeDao().deleteEntity(this);
    }

}
