/*
 * Room entity for a practitioner's phone numbers. update replaces the whole set on every call
 * instead of matching existing rows.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.login.LoginModel;
import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A phone number of a practitioner.
 */
@Entity(indices = {@Index("practitionerId")})
public class EMBPhone extends EMBEntity {

    public String type;

    public String number;

    public Long practitionerId;

    /**
     * Replaces the practitioner's phones with the given list; null items are skipped.
     */
    public static void update(MBodyDatabase db, EMBPractitioner practitioner, List<LoginModel.Phone> phones) {
        // The delete runs before the null check, so a null list leaves the practitioner with no
        // phones. Every call also gives the new rows new ids.
        db.embPhoneDao().deleteByPractitionerId(practitioner.id);
        if (phones == null) {
            return;
        }
        for (LoginModel.Phone each : phones) {
            if (each != null) {
                EMBPhone phone = new EMBPhone();
                phone.practitionerId = practitioner.id;
                phone.type = each.type;
                phone.number = each.number;
                // A new phone has a null id, so save inserts it.
                phone.save(db);
            }
        }
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embPhoneDao().insertEntity(this);
        } else {
            db.embPhoneDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPhoneDao().deleteEntity(this);
    }
}
