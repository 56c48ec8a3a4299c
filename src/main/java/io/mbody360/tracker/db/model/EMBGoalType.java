/*
 * Room entity for a goal type from the goal_types configuration list, with its input type stored
 * in the column input_type and a favourite flag kept on the device. update merges a downloaded
 * list by server id and then records the list version. The is methods classify a type by substring
 * tests on its tags.
 */
package io.mbody360.tracker.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import io.mbody360.tracker.api.entities.configuration.ConfigurationList;
import io.mbody360.tracker.api.entities.configuration.ConfigurationListItem;
import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A kind of goal (weight, movement, hydration, sleep, meditation, fasting), told apart by its tags.
 */
@Entity
public class EMBGoalType extends EMBEntity {

    @ColumnInfo(name = "input_type")
    public Integer inputType;

    public boolean isFavourite;

    public static final String LIST_NAME = "goal_types";

    /**
     * Stores the list's goal types by server id; a stored type keeps whether it is a favourite.
     */
    public static void update(MBodyDatabase db, ConfigurationList list) {
        // update never writes isFavourite, so a newly created type starts with the Java default,
        // false.
        for (ConfigurationListItem item : list.items) {
            EMBGoalType type = db.embGoalTypeDao().getByServerId(item.id);
            if (type == null) {
                type = new EMBGoalType();
                type.serverId = item.id;
            }
            type.name = item.name;
            type.tags = item.tags;
            type.displayOrder = item.displayOrder;
            type.inputType = item.inputType;
            type.save(db);
        }
        // Runs only after every item is saved, so a failure in the loop leaves the stored version
        // unchanged.
        EMBConfigurationListVersion.update(db, LIST_NAME, list.timestamp);
    }

    public static EMBGoalType getWithTag(MBodyDatabase db, String tag) {
        // For the tag sleep, the DAO receives %sleep%.
        return db.embGoalTypeDao().getByTag("%" + tag + "%");
    }

    public static List<EMBGoalType> getAllFavourite(MBodyDatabase db) {
        return db.embGoalTypeDao().getAllFavourite();
    }

    private boolean hasTag(String tag) {
        // This is a substring test: a tags value holding weight_loss would also count as weight,
        // and null tags match no tag.
        return tags != null && tags.contains(tag);
    }

    public boolean isWeight() {
        return hasTag("weight");
    }

    public boolean isMovement() {
        return hasTag("exercise");
    }

    public boolean isHydration() {
        return hasTag("daily_water");
    }

    public boolean isSleep() {
        return hasTag("sleep");
    }

    public boolean isMeditation() {
        return hasTag("meditation");
    }

    public boolean isFasting() {
        return hasTag("intermittent_fasting");
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embGoalTypeDao().insertEntity(this);
        } else {
            db.embGoalTypeDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embGoalTypeDao().deleteEntity(this);
    }
}
