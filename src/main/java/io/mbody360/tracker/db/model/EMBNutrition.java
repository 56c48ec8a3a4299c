/*
 * Room entity for a food group, looked up by id or as the water group, whose tags contain
 * WATER_TAG. EMBPlan.update fills in its name, tags, order and icons, reusing any row with the
 * same server id.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A food group servings are tracked for, with its icons and serving rule.
 */
@Entity
public class EMBNutrition extends EMBEntity {

    public String onIcon;

    public String offIcon;

    public String servingRule;

    public static final String WATER_TAG = "water";

    public static EMBNutrition getById(MBodyDatabase db, Long id) {
        return db.embNutritionDao().getById(id);
    }

    public static EMBNutrition water(MBodyDatabase db) {
        // The % on both sides turn the tag into a wildcard pattern, so a tags value containing
        // "water" anywhere matches.
        return db.embNutritionDao().getByTag("%" + WATER_TAG + "%");
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            // Null id: insert and return the new row id; otherwise update and return the current
            // id.
            return db.embNutritionDao().insertEntity(this);
        } else {
            db.embNutritionDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embNutritionDao().deleteEntity(this);
    }
}
