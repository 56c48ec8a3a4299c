/*
 * Room entity for one range of a plan's pain index scale, saved by EMBPlan.update and indexed by
 * planId. from and to read the bounds, treating a null bound as 0.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A named range of the plan's pain index slider.
 */
@Entity(indices = {@Index("planId")})
public class EMBPainIndexScale extends EMBEntity {

    public Long planId;

    public Integer fromValue;

    public Integer toValue;

    public int from() {
        // A missing bound reads as 0, so a scale saved without values spans 0 to 0.
        return fromValue != null ? fromValue : 0;
    }

    public int to() {
        return toValue != null ? toValue : 0;
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embPainIndexScaleDao().insertEntity(this);
        } else {
            db.embPainIndexScaleDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPainIndexScaleDao().deleteEntity(this);
    }
}
