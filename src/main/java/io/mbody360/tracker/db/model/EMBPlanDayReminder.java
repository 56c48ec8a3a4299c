/*
 * Room entity for a reminder time with a meal tag, repeated over a range of a plan's days. save
 * inserts or updates the row depending on whether it has an id yet, and delete removes it.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A reminder at time ("HH:mm") on the plan days from fromDayNumber to toDayNumber.
 */
@Entity(indices = {@Index("planId")})
public class EMBPlanDayReminder extends EMBEntity {

    public Long planId;

    public Integer fromDayNumber;

    public Integer toDayNumber;

    public String time;

    public String mealTag;

    @Override
    public long save(MBodyDatabase db) {
        // The insert returns the new row id, which this object does not keep. An update reuses the
        // existing id.
        if (id == null) {
            return db.embPlanDayReminderDao().insertEntity(this);
        } else {
            db.embPlanDayReminderDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPlanDayReminderDao().deleteEntity(this);
    }
}
