/*
 * Keeps one meditation row per track and day number. Local code gets or creates the day's row with
 * entryFor. update writes server data, matched by serverId, as UP_TO_DATE, and getSyncNeeded hands
 * rows with local changes to the uploader.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.List;
import java.util.ArrayList;
import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;

/**
 * The minutes of meditation of a track day.
 */
@Entity(indices = {@Index("trackId")})
public class EMBMeditationDayEntry extends EMBSyncableEntry {

    public Integer dayNumber;

    // Defaults to 0, so a day without a stored row reads as no meditation.
    public Integer minutes = 0;

    /**
     * The stored entry of the day, or a new unsaved one.
     */
    public static EMBMeditationDayEntry entryFor(MBodyDatabase db, EMBTrack track, int dayNumber) {
        // A missing row gives an unsaved entry with a null id; its first save inserts it, and
        // later saves update it by id.
        EMBMeditationDayEntry entry = db.embMeditationEntryDao().entryFor(track.id, dayNumber);
        if (entry == null) {
            entry = new EMBMeditationDayEntry();
            entry.trackId = track.id;
            entry.dayNumber = dayNumber;
        }
        return entry;
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embMeditationEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, PlanModel.MeditationEntry remote) {
        // An existing row is updated in place and keeps its id; otherwise a new row takes the
        // server id.
        EMBMeditationDayEntry entry = db.embMeditationEntryDao().getByServerId(remote.id);
        if (entry == null) {
            entry = new EMBMeditationDayEntry();
            entry.serverId = remote.id;
        }
        entry.trackId = track.id;
        entry.dayNumber = dayNumber;
        entry.minutes = remote.minutes;
        entry.timestamp = remote.timestamp;
        // UP_TO_DATE keeps downloaded rows out of getSyncNeeded.
        entry.syncStatus = UP_TO_DATE;
        entry.save(db);
    }

    @Override
    public long save(MBodyDatabase db) {
        // Null id: insert and return the new row id; otherwise update and return the current id.
        if (id == null) {
            return db.embMeditationEntryDao().insertEntity(this);
        } else {
            db.embMeditationEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embMeditationEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // A new ArrayList widens the element type to EMBSyncableEntity; the query runs at this
        // call, and one list is emitted.
        return Observable.just(new ArrayList<>(db.embMeditationEntryDao().getSyncNeeded()));
    }
}
