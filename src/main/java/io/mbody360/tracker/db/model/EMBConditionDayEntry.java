/*
 * Room entity recording a condition the client had on one day of a track, indexed by condition and
 * track. update writes server condition entries into local rows, and numberOfInstancesWith counts
 * a track day's entries. getSyncNeeded wraps the rows the DAO reports as needing upload in an
 * Observable, and save inserts or updates one row.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.ArrayList;
import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A condition (symptom) the client had on a track day.
 */
@Entity(indices = {@Index("conditionId"), @Index("trackId")})
public class EMBConditionDayEntry extends EMBSyncableEntry {

    public Long conditionId;

    public Integer dayNumber;

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embConditionDayEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.ConditionEntry> entries) {
        for (PlanModel.ConditionEntry each : entries) {
            // Matching by serverId reuses the local row, so downloading the same entry again
            // updates it instead of adding a duplicate.
            EMBConditionDayEntry entry = db.embConditionDayEntryDao().getByServerId(each.id);
            if (entry == null) {
                entry = new EMBConditionDayEntry();
                entry.serverId = each.id;
            }
            entry.trackId = track.id;
            entry.dayNumber = dayNumber;
            // Turns the server condition id into the local one; the condition must already be
            // stored, since the lookup result is used directly.
            entry.conditionId = db.embConditionDao().getByServerId(each.conditionId).id;
            entry.timestamp = each.timestamp;
            // Marked UP_TO_DATE because these values have just come from the server.
            entry.syncStatus = UP_TO_DATE;
            entry.save(db);
        }
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embConditionDayEntryDao().insertEntity(this);
        } else {
            db.embConditionDayEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embConditionDayEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // Copying into an ArrayList widens the element type to EMBSyncableEntity; the query runs
        // when this method is called, and Observable.just then emits that one list.
        return Observable.just(new ArrayList<>(db.embConditionDayEntryDao().getSyncNeeded()));
    }
}
