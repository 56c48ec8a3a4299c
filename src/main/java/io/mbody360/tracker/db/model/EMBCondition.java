/*
 * Room entity for a condition within a category, with icon names for its on, off and selected
 * states. update merges a server list of Conditions into the table, and save inserts or updates a
 * single row.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.configuration.Conditions;
import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A condition (symptom) of a category that a plan may track.
 */
@Entity(indices = {@Index("categoryId")})
public class EMBCondition extends EMBEntity {

    public Long categoryId;

    public String onIconName;

    public String offIconName;

    public String selectedIconName;

    /** Stores a category's conditions by server id, so day entries keep theirs. */
    public static void update(MBodyDatabase db, EMBConditionCategory category, List<Conditions> conditions) {
        // A server id not yet stored gets a new row; an empty list changes nothing.
        for (Conditions each : conditions) {
            EMBCondition condition = db.embConditionDao().getByServerId(each.id);
            if (condition == null) {
                condition = new EMBCondition();
                condition.serverId = each.id;
            }
            // category.id must already be set, as it is on a category returned by
            // EMBConditionCategory.update; a null id would leave categoryId null.
            condition.categoryId = category.id;
            condition.name = each.name;
            condition.tags = each.tags;
            condition.displayOrder = each.displayOrder;
            condition.onIconName = each.onIcon;
            // The server field is named ofIcon.
            condition.offIconName = each.ofIcon;
            condition.selectedIconName = each.selectedIcon;
            // The returned id is not written back, since condition is dropped after this
            // iteration.
            condition.save(db);
        }
    }

    // Counts every row of the table, across all categories.
    public static int numberOfInstances(MBodyDatabase db) {
        return db.embConditionDao().count();
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embConditionDao().insertEntity(this);
        } else {
            db.embConditionDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embConditionDao().deleteEntity(this);
    }
}
