/*
 * Room entity recording that a plan day supplement was taken with a given meal on a track's day
 * number, as a syncable entry. entryFor and numberOfInstancesWith read one entry or a day's count
 * through the supplement entry DAO. update merges entries sent by the server, and getSyncNeeded
 * emits the rows the DAO reports as awaiting sync.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.ArrayList;
import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.SupplementEntryWithSupplementAndMeal;

import java.util.List;

/**
 * A plan supplement taken with a meal on a track day.
 */
@Entity(indices = {@Index("trackId"), @Index("mealId"), @Index("supplementId")})
public class EMBSupplementDayEntry extends EMBSyncableEntry {

    public Integer dayNumber;

    public Long mealId;

    public Long supplementId;

    public static SupplementEntryWithSupplementAndMeal entryFor(MBodyDatabase db, EMBTrack track, EMBPlanDaySupplement supplement, EMBMeal meal, int dayNumber) {
        // Returns null when no supplement is given, before track or meal are touched. Otherwise
        // the lookup is keyed by track, supplement, meal and day number.
        if (supplement == null) {
            return null;
        }
        return db.embSupplementEntryDao().entryFor(track.id, supplement.id, meal.id, dayNumber);
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embSupplementEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    // Each server entry is matched to a local row by server id. Its meal and supplement server ids
    // are turned into local row ids, so those meals and supplements must already be stored.
    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.SupplementEntry> entries) {
        for (PlanModel.SupplementEntry each : entries) {
            EMBSupplementDayEntry entry = db.embSupplementEntryDao().getByServerId(each.id);
            if (entry == null) {
                entry = new EMBSupplementDayEntry();
                entry.serverId = each.id;
            }
            entry.trackId = track.id;
            entry.dayNumber = dayNumber;
            entry.mealId = EMBMeal.getByServerId(db, each.mealId).id;
            entry.supplementId = db.embPlanDaySupplementDao().getByServerId(each.supplementId).id;
            entry.timestamp = each.timestamp;
            // Saved as UP_TO_DATE because the values came from the server rather than from a local
            // edit.
            entry.syncStatus = UP_TO_DATE;
            entry.save(db);
        }
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embSupplementEntryDao().insertEntity(this);
        } else {
            db.embSupplementEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embSupplementEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // Copied into a new list so it can be typed as List<EMBSyncableEntity>, then emitted once.
        return Observable.just(new ArrayList<>(db.embSupplementEntryDao().getSyncNeeded()));
    }
}
