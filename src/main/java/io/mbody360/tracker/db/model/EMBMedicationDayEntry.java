/*
 * Stores each logged dose as a row tied to its track and time-of-day period, both deleted with
 * their parent by cascade, plus optional links to a recommended medication or a purchased product.
 * create builds an unsaved entry wrapped in the relation type that callers work with. update
 * writes server rows, matched by serverId, converting each remote link from a server id to a local
 * id. getSyncNeeded hands rows with local changes to the uploader.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.ArrayList;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild;

import java.util.List;

/**
 * A dose of a medication taken on a track day: a recommended medication at one of its times of day,
 * or a purchased product. Deleting marks it deleted, so the deletion is uploaded.
 */
@Entity(indices = {@Index("trackId"), @Index("recommendedMedicationId"), @Index("medicationId"), @Index("timeOfDayId")}, foreignKeys = {
        @ForeignKey(entity = EMBTrack.class, parentColumns = "entityId", childColumns = "trackId", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = EMBRecommendedMedication.class, parentColumns = "entityId", childColumns = "recommendedMedicationId"),
        @ForeignKey(entity = EMBPurchasedMedication.class, parentColumns = "entityId", childColumns = "medicationId"),
        @ForeignKey(entity = EMBMedicationTimeOfDay.class, parentColumns = "entityId", childColumns = "timeOfDayId", onDelete = ForeignKey.CASCADE)
})
public class EMBMedicationDayEntry extends EMBSyncableEntry {

    public Integer dayNumber;

    public Float quantity;

    public String time;

    public Integer timeToOnSet;

    public Integer durationOfEffect;

    public String note;

    public Long stamp;

    public Boolean deleted = false;

    // Room stores this as a NOT NULL column, so a null copied in from the server would make the
    // save fail.
    @NonNull
    public Boolean fromRecommendedMedication = false;

    public Long recommendedMedicationId;

    public Long medicationId;

    public Long timeOfDayId;

    /**
     * The day's entries that are not deleted.
     */
    public static List<MedicationEntryWithChild> entriesFor(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embMedicationEntryDao().entriesFor(track.id, dayNumber);
    }

    /**
     * A new, unsaved entry of the track day.
     */
    public static MedicationEntryWithChild create(MBodyDatabase db, EMBTrack track, int dayNumber) {
        // Builds the entry in memory only: db is not used, and nothing is stored until save is
        // called on the wrapped entry. stamp records the creation time in epoch milliseconds.
        EMBMedicationDayEntry entry = new EMBMedicationDayEntry();
        entry.trackId = track.id;
        entry.dayNumber = dayNumber;
        entry.stamp = System.currentTimeMillis();
        // The other three relation slots start null because the entry has no recommended
        // medication, product or period yet.
        return new MedicationEntryWithChild(entry, null, null, null);
    }

    public static MedicationEntryWithChild getById(MBodyDatabase db, Long id) {
        return db.embMedicationEntryDao().getById(id);
    }

    public static List<EMBMedicationDayEntry> entriesForMedication(MBodyDatabase db, long medicationId) {
        return db.embMedicationEntryDao().entriesForMedication(medicationId);
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embMedicationEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.MedicationEntry> entries) {
        for (PlanModel.MedicationEntry each : entries) {
            // An existing row is updated in place and keeps its id; otherwise a new row takes the
            // server id.
            EMBMedicationDayEntry entry = db.embMedicationEntryDao().getByServerId(each.id);
            if (entry == null) {
                entry = new EMBMedicationDayEntry();
                entry.serverId = each.id;
            }
            entry.trackId = track.id;
            entry.dayNumber = dayNumber;
            entry.quantity = each.quantity;
            entry.time = each.time;
            entry.note = each.note;
            entry.timeToOnSet = each.timeToOnSet;
            entry.durationOfEffect = each.durationOfEffect;
            entry.deleted = each.deleted;
            entry.fromRecommendedMedication = each.fromRecommendedMedication;
            // Each remote link must already be stored under its server id, or .id throws on the
            // null lookup. When the remote value is null, the entry's current local link is left
            // unchanged.
            if (each.recommendedMedicationId != null) {
                entry.recommendedMedicationId = db.embRecommendedMedicationDao().getByServerId(each.recommendedMedicationId).id;
            }
            if (each.medicationId != null) {
                entry.medicationId = db.embPurchasedMedicationDao().getByServerId(each.medicationId).id;
            }
            if (each.time != null) {
                // The period is derived from the time. When no period has started by that time,
                // timeOfDayForTime falls back to the period that starts last.
                entry.timeOfDayId = EMBMedicationTimeOfDay.timeOfDayForTime(db, each.time).id;
            }
            entry.timestamp = each.timestamp;
            // UP_TO_DATE keeps downloaded doses out of getSyncNeeded.
            entry.syncStatus = UP_TO_DATE;
            entry.save(db);
        }
    }

    @Override
    public long save(MBodyDatabase db) {
        // Null id: insert and return the new row id; otherwise update and return the current id.
        if (id == null) {
            return db.embMedicationEntryDao().insertEntity(this);
        } else {
            db.embMedicationEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embMedicationEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // A new ArrayList widens the element type to EMBSyncableEntity; the query runs at this
        // call, and one list is emitted.
        return Observable.just(new ArrayList<>(db.embMedicationEntryDao().getSyncNeeded()));
    }
}
