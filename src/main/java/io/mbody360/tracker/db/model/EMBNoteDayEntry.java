/*
 * Stores any number of free notes per track and day number, with the photo fields inherited from
 * EMBNoteEntity; entriesFor lists them and numberOfInstancesWith counts them. update writes server
 * notes, matched by serverId, as UP_TO_DATE, and getSyncNeeded hands rows with local changes to
 * the uploader.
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
 * A free note of a track day.
 */
@Entity(indices = {@Index("trackId")})
public class EMBNoteDayEntry extends EMBNoteEntity {

    private Integer dayNumber;

    public Integer getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(Integer dayNumber) {
        this.dayNumber = dayNumber;
    }

    public static List<EMBNoteDayEntry> entriesFor(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embNoteEntryDao().entriesFor(track.id, dayNumber);
    }

    public static EMBNoteEntity getById(MBodyDatabase db, Long id) {
        // A null id returns null without running a query. The result is typed as the base
        // EMBNoteEntity.
        return id == null ? null : db.embNoteEntryDao().getById(id);
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embNoteEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.NoteEntry> entries) {
        for (PlanModel.NoteEntry each : entries) {
            // An existing row is updated in place and keeps its id; otherwise a new row takes the
            // server id.
            EMBNoteDayEntry entry = db.embNoteEntryDao().getByServerId(each.id);
            if (entry == null) {
                entry = new EMBNoteDayEntry();
                entry.serverId = each.id;
            }
            entry.trackId = track.id;
            entry.setDayNumber(dayNumber);
            entry.note = each.note;
            entry.setPhotoId(each.photoId);
            entry.timestamp = each.timestamp;
            // UP_TO_DATE keeps downloaded notes out of getSyncNeeded.
            entry.syncStatus = UP_TO_DATE;
            entry.save(db);
        }
    }

    @Override
    public long save(MBodyDatabase db) {
        // Null id: insert and return the new row id; otherwise update and return the current id.
        if (id == null) {
            return db.embNoteEntryDao().insertEntity(this);
        } else {
            db.embNoteEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embNoteEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // A new ArrayList widens the element type to EMBSyncableEntity; the query runs at this
        // call, and one list is emitted.
        return Observable.just(new ArrayList<>(db.embNoteEntryDao().getSyncNeeded()));
    }
}
