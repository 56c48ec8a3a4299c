/*
 * Room entity for a condition category, with LIST_NAME naming its configuration list. update
 * copies a configuration item into the row stored under the same server id, or into a new row,
 * then saves it and returns it.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.api.entities.configuration.ConfigurationListItem;
import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A category that groups the conditions (symptoms) a plan tracks.
 */
@Entity
public class EMBConditionCategory extends EMBEntity {

    public static final String LIST_NAME = "condition_categories";

    /** Stores the category of a configuration list item under its server id. */
    public static EMBConditionCategory update(MBodyDatabase db, ConfigurationListItem item) {
        EMBConditionCategory stored = db.embConditionCategoryDao().getByServerId(item.id);
        EMBConditionCategory category = fromItem(stored == null ? new EMBConditionCategory() : stored, item);
        // Writing the saved id back matters for a new row: without it the returned category would
        // keep a null id, and conditions given that category would get a null categoryId.
        category.id = category.save(db);
        return category;
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embConditionCategoryDao().insertEntity(this);
        } else {
            db.embConditionCategoryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embConditionCategoryDao().deleteEntity(this);
    }
}
