/*
 * Loads one recipe, by server id or by local id, together with its category and plan.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.RecipeWithCategoryAndPlan;
import io.mbody360.tracker.db.model.EMBRecipe;

/**
 * Queries of recipes.
 */
@Dao
public interface EMBRecipeDao extends EMBBaseDao<EMBRecipe> {

    /**
     * Reads the recipe row and its related rows in one transaction. Returns null when absent.
     */
    @Transaction
    @Query("SELECT * FROM EMBRecipe WHERE serverId = :serverId LIMIT 1")
    RecipeWithCategoryAndPlan getByServerId(String serverId);

    /**
     * Returns the same result as getByServerId, keyed on the local entityId.
     */
    @Transaction
    @Query("SELECT * FROM EMBRecipe WHERE entityId = :id")
    RecipeWithCategoryAndPlan getById(Long id);
}
