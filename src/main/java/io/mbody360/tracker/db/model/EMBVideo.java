/*
 * Room entity for one video of a plan, indexed on planId and tied by a foreign key to an EMBPlan's
 * entityId. save inserts the row when id is null and returns insertEntity's result; otherwise it
 * updates the row and returns the existing id.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A video of the plan, available from availableFromDay on.
 */
@Entity(indices = {@Index("planId")}, foreignKeys = {@ForeignKey(entity = EMBPlan.class, parentColumns = "entityId", childColumns = "planId")})
public class EMBVideo extends EMBEntity {

    public Integer availableFromDay;

    public String type;

    public String videoKey;

    public Long planId;

    public String title;

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embVideoDao().insertEntity(this);
        } else {
            db.embVideoDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embVideoDao().deleteEntity(this);
    }
}
