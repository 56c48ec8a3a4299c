/*
 * Room entity for a meal row, found by local id, by server id, or as the daily water meal, whose
 * tags contain DAILY_WATER_INTAKE_TAG.
 */
package io.mbody360.tracker.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A meal of the day (breakfast, ..., daily water intake).
 */
@Entity
public class EMBMeal extends EMBEntity {

    @ColumnInfo(name = "notification_time")
    public String notificationTime;

    public static final String DAILY_WATER_INTAKE_TAG = "water";

    public static EMBMeal getById(MBodyDatabase db, Long id) {
        return db.embMealDao().getById(id);
    }

    public static EMBMeal getByServerId(MBodyDatabase db, String serverId) {
        return db.embMealDao().getByServerId(serverId);
    }

    public static List<EMBMeal> all(MBodyDatabase db) {
        return db.embMealDao().getAll();
    }

    public static EMBMeal dailyWaterIntakeMeal(MBodyDatabase db) {
        // The tag is wrapped in %, the SQL wildcard, so a tags value containing "water" anywhere
        // matches.
        return db.embMealDao().getByTag("%" + DAILY_WATER_INTAKE_TAG + "%");
    }

    @Override
    public long save(MBodyDatabase db) {
        // For a meal that was never saved, insert returns the new row id; otherwise the row is
        // updated and its id returned.
        if (id == null) {
            return db.embMealDao().insertEntity(this);
        } else {
            db.embMealDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embMealDao().deleteEntity(this);
    }
}
