/*
 * Room join entity that links a recommended medication to a medication time of day, with both ids
 * indexed for lookups from either side. save and delete write the link through its own DAO.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * Links a recommended medication to a time of day it is taken at.
 */
@Entity(indices = {@Index("timeOfDayId"), @Index("recommendedMedicationId")})
public class EMBRecommendedMedicationTimeOfDay extends EMBEntity {

    public Long recommendedMedicationId;

    public Long timeOfDayId;

    @Override
    public long save(MBodyDatabase db) {
        // A null id means the link has not been inserted yet. The insert's row id is returned but
        // not kept on this object.
        if (id == null) {
            return db.embRecommendedMedicationTimeOfDayDao().insertEntity(this);
        } else {
            db.embRecommendedMedicationTimeOfDayDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embRecommendedMedicationTimeOfDayDao().deleteEntity(this);
    }
}
