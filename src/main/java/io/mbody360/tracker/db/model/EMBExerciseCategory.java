/*
 * Room entity for an exercise category from the exercise_categories configuration list. update
 * copies a configuration item's name, display order and tags into the row stored under the item's
 * server id, or into a new row, then saves it and returns it with its id set.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.api.entities.configuration.ConfigurationListItem;
import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A category that groups the exercises.
 */
@Entity
public class EMBExerciseCategory extends EMBEntity {
    public static final String LIST_NAME = "exercise_categories";

    /** Stores the category of a configuration list item under its server id. */
    public static EMBExerciseCategory update(MBodyDatabase db, ConfigurationListItem item) {
        EMBExerciseCategory category = db.embExerciseCategoryDao().getByServerId(item.id);
        if (category == null) {
            category = new EMBExerciseCategory();
            // The server id is set only on a new row, since a row found by it already holds it.
            category.serverId = item.id;
        }
        category.name = item.name;
        category.displayOrder = item.displayOrder;
        category.tags = item.tags;
        // Assigning the saved id gives a newly inserted category its local id before it is
        // returned.
        category.id = category.save(db);
        return category;
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embExerciseCategoryDao().insertEntity(this);
        } else {
            db.embExerciseCategoryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embExerciseCategoryDao().deleteEntity(this);
    }
}
