/*
 * Room entity for a medication product a client bought for a plan, with its note, CBD and THC
 * amounts, delivery method, time of day, and front and back photos kept both as local file names
 * and as photo ids. create builds an unsaved row from a track and wraps it in a
 * PurchasedMedication. entriesFor lists a plan's rows with or without the ones flagged deleted.
 * remove flags a row deleted and changed instead of dropping it, while delete removes the row
 * outright. getSyncNeeded hands the rows awaiting sync to its caller.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.ArrayList;
import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.PurchasedMedication;

import java.util.List;

/**
 * A medication product the client bought, with its CBD/THC content and photos of its front and
 * back. Removing it marks it deleted, so the removal is uploaded.
 */
@Entity(indices = {@Index("deliveryMethodId"), @Index("clientId"), @Index("planId"), @Index("timeOfDayId")})
public class EMBPurchasedMedication extends EMBSyncableEntity {

    public String note;

    public Float cbd;

    public Float thc;

    public Boolean active = true;

    // Soft-delete flag set by remove. entriesFor leaves these rows out unless showDeleted is true.
    public Boolean deleted = false;

    public Long deliveryMethodId;

    public Long clientId;

    public Long planId;

    public Long timeOfDayId;

    public String localFrontPhotoName;

    public String localBackPhotoName;

    public String frontPhotoId;

    public String backPhotoId;

    public static final String FRONT = "front";

    public static final String BACK = "back";

    /**
     * A new, unsaved product of the track's client and plan.
     */
    public static PurchasedMedication create(MBodyDatabase db, EMBTrack track) {
        EMBPurchasedMedication medication = new EMBPurchasedMedication();
        medication.clientId = track.clientId;
        medication.planId = track.planId;
        return new PurchasedMedication(medication, null);
    }

    // With showDeleted true, every row of the plan is returned. Otherwise the DAO query for rows
    // not flagged deleted is used.
    public static List<PurchasedMedication> entriesFor(MBodyDatabase db, EMBPlan plan, boolean showDeleted) {
        return showDeleted
                ? db.embPurchasedMedicationDao().getByPlanId(plan.id)
                : db.embPurchasedMedicationDao().getNotDeletedByPlanId(plan.id);
    }

    public static PurchasedMedication getById(MBodyDatabase db, Long id) {
        return db.embPurchasedMedicationDao().getById(id);
    }

    public void remove(MBodyDatabase db) {
        // Both flags are set before save, so the stored row carries the deletion and its
        // pending-change status together.
        deleted = true;
        syncStatus = HAS_LOCAL_CHANGE;
        save(db);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embPurchasedMedicationDao().insertEntity(this);
        } else {
            db.embPurchasedMedicationDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPurchasedMedicationDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // Copied into a new list so it can be typed as List<EMBSyncableEntity>, then emitted once.
        return Observable.just(new ArrayList<>(db.embPurchasedMedicationDao().getSyncNeeded()));
    }
}
