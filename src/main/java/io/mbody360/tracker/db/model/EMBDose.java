/*
 * Room entity for the quantity of a recommended medication given by one delivery method.
 * RecommendedMedicationWithPlan also uses it as the junction that links a medication to its
 * delivery methods through recommendedMedicationId and deliveryMethodId, both indexed.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A dose of a recommended medication for a delivery method.
 */
@Entity(indices = {@Index("deliveryMethodId"), @Index("recommendedMedicationId")})
public class EMBDose extends EMBEntity {

    public Long deliveryMethodId;

    public Long recommendedMedicationId;

    public Float quantity;

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embDoseDao().insertEntity(this);
        } else {
            db.embDoseDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embDoseDao().deleteEntity(this);
    }
}
