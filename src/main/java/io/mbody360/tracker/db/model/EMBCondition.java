package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A condition (symptom) of a category that a plan may track.
 */
@Entity(indices = {@Index("categoryId")})
public class EMBCondition extends EMBEntity {

    public Long categoryId;

    public String onIconName;

    public String offIconName;

    public String selectedIconName;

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
