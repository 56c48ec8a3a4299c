/*
 * Room entity for a delivery method, listed by allEntries and written by EMBPlan.update, which
 * reuses a row with the same server id. save inserts or updates depending on whether id is set.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * How a medication is taken (capsule, drops, ...); inputType is the input its quantity uses.
 */
@Entity
public class EMBMedicationDeliveryMethod extends EMBEntity {

    public Integer inputType;

    public static List<EMBMedicationDeliveryMethod> allEntries(MBodyDatabase db) {
        return db.embMedicationDeliveryMethodDao().getAll();
    }

    @Override
    public long save(MBodyDatabase db) {
        // Null id: insert and return the new row id; otherwise update and return the current id.
        if (id == null) {
            return db.embMedicationDeliveryMethodDao().insertEntity(this);
        } else {
            db.embMedicationDeliveryMethodDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embMedicationDeliveryMethodDao().deleteEntity(this);
    }
}
