/*
 * Room entity for a recipe category that declares no fields of its own. getByServerId finds a
 * category by its server id string, and save and delete go through the recipe category DAO.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A category of the plan's recipes.
 */
@Entity
public class EMBRecipeCategory extends EMBEntity {

    public static EMBRecipeCategory getByServerId(MBodyDatabase db, String serverId) {
        return db.embRecipeCategoryDao().getByServerId(serverId);
    }

    @Override
    public long save(MBodyDatabase db) {
        // A null id means the row was never inserted. Otherwise the row is updated in place and
        // its existing id is returned.
        if (id == null) {
            return db.embRecipeCategoryDao().insertEntity(this);
        } else {
            db.embRecipeCategoryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embRecipeCategoryDao().deleteEntity(this);
    }
}
