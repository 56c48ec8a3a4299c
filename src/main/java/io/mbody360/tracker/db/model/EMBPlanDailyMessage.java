/*
 * Room entity for a plan message tied to a range of the plan's days, indexed by planId for
 * per-plan lookups. save inserts a new row or updates an existing one, and delete removes it
 * through the same DAO.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A message of the plan shown on the days from fromDayNumber to toDayNumber.
 */
@Entity(indices = {@Index("planId")})
public class EMBPlanDailyMessage extends EMBEntity {

    public Long planId;

    public Integer fromDayNumber;

    public Integer toDayNumber;

    public String message;

    @Override
    public long save(MBodyDatabase db) {
        // A null id marks a row that was never stored. The insert returns the new row id, which is
        // handed back but not kept on this object.
        if (id == null) {
            return db.embPlanDailyMessageDao().insertEntity(this);
        } else {
            db.embPlanDailyMessageDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPlanDailyMessageDao().deleteEntity(this);
    }
}
