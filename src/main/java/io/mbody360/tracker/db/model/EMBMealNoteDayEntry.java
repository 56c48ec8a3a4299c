/*
 * Keeps one note row per track, meal and day number, with the photo fields inherited from
 * EMBNoteEntity. Server data arrives through update, which matches rows by serverId, converts the
 * remote meal server id to the local meal id and marks rows UP_TO_DATE. Rows with local changes
 * reach the uploader through getSyncNeeded.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.ArrayList;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * The note and photo of a meal of a track day. track and client are not stored; the track screen
 * sets them for the note's views.
 */
@Entity(indices = {@Index("trackId"), @Index("mealId")})
public class EMBMealNoteDayEntry extends EMBNoteEntity {

    private Long mealId;

    private Integer dayNumber;

    // @Ignore keeps these fields out of the table, so a loaded entry has them null until a caller
    // sets them.
    @Ignore
    public EMBTrack track;

    @Ignore
    public EMBClient client;

    public Long getMealId() {
        return mealId;
    }

    public void setMealId(Long mealId) {
        this.mealId = mealId;
    }

    public Integer getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(Integer dayNumber) {
        this.dayNumber = dayNumber;
    }

    public static EMBMealNoteDayEntry entryFor(MBodyDatabase db, EMBTrack track, EMBMeal meal, int dayNumber) {
        // Returns null when no note exists for that track, meal and day.
        return db.embMealNoteEntryDao().entryFor(track.id, meal.id, dayNumber);
    }

    /**
     * The meal's note text, or "" when there is none.
     */
    public static String summaryForMeal(MBodyDatabase db, EMBMeal meal, EMBTrack track, int dayNumber) {
        EMBMealNoteDayEntry entry = entryFor(db, track, meal, dayNumber);
        return entry != null && entry.note != null ? entry.note : "";
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embMealNoteEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.NutritionNoteEntry> entries) {
        for (PlanModel.NutritionNoteEntry each : entries) {
            // An existing row is updated in place and keeps its local id; otherwise a new row
            // takes the server id.
            EMBMealNoteDayEntry entry = db.embMealNoteEntryDao().getByServerId(each.id);
            if (entry == null) {
                entry = new EMBMealNoteDayEntry();
                entry.serverId = each.id;
            }
            entry.trackId = track.id;
            entry.setDayNumber(dayNumber);
            // The meal must already be stored under each.mealId. Otherwise reading .id on the null
            // lookup throws and stops the loop partway through.
            entry.setMealId(EMBMeal.getByServerId(db, each.mealId).id);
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
            return db.embMealNoteEntryDao().insertEntity(this);
        } else {
            db.embMealNoteEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embMealNoteEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // A new ArrayList widens the element type to EMBSyncableEntity; the query runs at this
        // call, and one list is emitted.
        return Observable.just(new ArrayList<>(db.embMealNoteEntryDao().getSyncNeeded()));
    }
}
