/*
 * Finds a recipe category by the id the server gave it.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBRecipeCategory;

/**
 * Queries of recipe categories.
 */
@Dao
public interface EMBRecipeCategoryDao extends EMBBaseDao<EMBRecipeCategory> {

    /**
     * Returns null when absent; LIMIT 1 takes one row if there are duplicates.
     */
    @Query("SELECT * FROM EMBRecipeCategory WHERE serverId = :serverId LIMIT 1")
    EMBRecipeCategory getByServerId(String serverId);
}
