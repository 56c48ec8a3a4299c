/*
 * Keeps one fasting row per track day, tied to its track and deleted with it by the cascading
 * foreign key. Local edits go through saveEntity, which reuses the day's row or starts one,
 * derives minutes from the two date strings and sets HAS_LOCAL_CHANGE so getSyncNeeded returns the
 * row for upload. Server data goes through update, which matches rows by serverId and marks them
 * UP_TO_DATE.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.ArrayList;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A fast of a track day: started and ended at dateStarted and dateEnded ("yyyy-MM-dd HH:mm..."),
 * lasting minutes.
 */
@Entity(indices = {@Index("trackId")}, foreignKeys = {@ForeignKey(entity = EMBTrack.class, parentColumns = "entityId", childColumns = "trackId", onDelete = ForeignKey.CASCADE)})
public class EMBIntermittentFastingDayEntry extends EMBSyncableEntry {

    public String intermittentFastingId;

    public Integer dayNumber;

    public Float minutes = 0f;

    public String dateStarted;

    // Empty until the fast ends; minutesBetween turns an empty end into 0 minutes, because taking
    // its first 16 characters throws.
    public String dateEnded = "";

    public static EMBIntermittentFastingDayEntry entryFor(MBodyDatabase db, EMBTrack track, int dayNumber) {
        // Returns null when the day has no row yet; entryForDay handles that case.
        return db.embFastingEntryDao().entryFor(track.id, dayNumber);
    }

    /**
     * The stored entry of the day, or a new unsaved one.
     */
    public static EMBIntermittentFastingDayEntry entryForDay(MBodyDatabase db, EMBTrack track, int dayNumber) {
        EMBIntermittentFastingDayEntry entry = entryFor(db, track, dayNumber);
        if (entry == null) {
            entry = new EMBIntermittentFastingDayEntry();
            entry.trackId = track.id;
            entry.dayNumber = dayNumber;
        }
        return entry;
    }

    public static List<EMBIntermittentFastingDayEntry> getForPeriod(MBodyDatabase db, EMBTrack track, int fromDay, int toDay) {
        return db.embFastingEntryDao().getForPeriod(track.id, fromDay, toDay);
    }

    /**
     * Stores the day's fast from dateStarted to dateEnded and marks it for upload.
     */
    public static long saveEntity(MBodyDatabase db, EMBTrack track, int dayNumber, String dateStarted, String dateEnded) {
        // Reusing the day's row keeps its id, so save updates it instead of adding a second entry
        // for the same day.
        EMBIntermittentFastingDayEntry entry = entryForDay(db, track, dayNumber);
        entry.dateStarted = dateStarted;
        entry.dateEnded = dateEnded;
        entry.minutes = minutesBetween(dateStarted, dateEnded);
        // With this flag, getSyncNeeded returns the row for upload.
        entry.syncStatus = HAS_LOCAL_CHANGE;
        return entry.save(db);
    }

    /**
     * Minutes from one "yyyy-MM-dd HH:mm" (or "yyyy-MM-ddTHH:mm") date to the other; 0 when either
     * is missing or unreadable.
     */
    private static float minutesBetween(String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            // Only the first 16 characters are read, so seconds or a zone suffix are ignored, and
            // a 'T' separator becomes a space to fit the pattern. A null or shorter string throws
            // and ends in the catch.
            Date start = format.parse(from.substring(0, 16).replace('T', ' '));
            Date end = format.parse(to.substring(0, 16).replace('T', ' '));
            // The millisecond difference is divided by 60000. A start at 20:00 and an end at 12:30
            // the next day differ by 59,400,000 ms, which gives 990 minutes.
            return (end.getTime() - start.getTime()) / 60000f;
        } catch (Exception e) {
            return 0f;
        }
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, PlanModel.IntermittentFastingEntry remote) {
        // Matching by serverId keeps one local row per server entry. The remote minutes are stored
        // as sent and are not recomputed from the dates.
        EMBIntermittentFastingDayEntry entry = db.embFastingEntryDao().getByServerId(remote.id);
        if (entry == null) {
            entry = new EMBIntermittentFastingDayEntry();
            entry.serverId = remote.id;
        }
        entry.trackId = track.id;
        entry.dayNumber = dayNumber;
        entry.minutes = remote.minutes;
        entry.dateStarted = remote.dateStarted;
        entry.dateEnded = remote.dateEnded;
        entry.timestamp = remote.timestamp;
        // UP_TO_DATE keeps the downloaded row out of getSyncNeeded.
        entry.syncStatus = UP_TO_DATE;
        entry.save(db);
    }

    @Override
    public long save(MBodyDatabase db) {
        // A null id means the row was never inserted. Insert returns the new row id; update
        // returns the existing one.
        if (id == null) {
            return db.embFastingEntryDao().insertEntity(this);
        } else {
            db.embFastingEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embFastingEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // Copying into a new ArrayList widens the list to List<EMBSyncableEntity>, which Java
        // generics do not allow directly. The query runs at this call, and the Observable emits
        // that single list.
        return Observable.just(new ArrayList<>(db.embFastingEntryDao().getSyncNeeded()));
    }
}
