/*
 * Room entity recording, for each track and day number, whether a planned meal row (an
 * EMBPlanDayMeal, via mealPlanId) was selected. The selection is stored as 1 or 0, so the on-plan
 * screen can read and set it as an integer PlanItem value. Static helpers query the entry DAO for
 * one entry, a per-meal summary and a count for a day. update copies server entries in, matching
 * them by server id and marking them UP_TO_DATE. getSyncNeeded wraps the rows the DAO reports as
 * awaiting sync in an Observable.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.ArrayList;
import android.text.TextUtils;
import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.PlannedMealWithPlanDayMeal;
import io.mbody360.tracker.track.others.OnPlanHolder;

import java.util.List;

/**
 * Whether the client ate a planned meal (a plan day meal) on a track day; selected is 1 or 0.
 */
@Entity(indices = {@Index("trackId"), @Index("mealPlanId")})
public class EMBPlannedMealDayEntry extends EMBSyncableEntry implements OnPlanHolder.PlanItem {

    public Integer dayNumber;

    public Long mealPlanId;

    // Defaults to 0, so a new entry counts as not selected until it is set.
    public Integer selected = 0;

    // Keyed by track id, plan day meal id and day number. It returns the entry joined with its
    // plan day meal.
    public static PlannedMealWithPlanDayMeal entryFor(MBodyDatabase db, EMBTrack track, EMBPlanDayMeal mealPlan, int dayNumber) {
        return db.embPlannedMealEntryDao().entryFor(track.id, mealPlan.id, dayNumber);
    }

    /**
     * The names of the planned meals of the meal eaten that day, joined by ", ".
     */
    public static String summaryForMeal(MBodyDatabase db, EMBMeal meal, EMBTrack track, int dayNumber) {
        // For example, two names come back as "A, B", and TextUtils.join gives an empty string
        // when the query returns no names.
        return TextUtils.join(", ", db.embPlannedMealEntryDao().getSummary(track.id, meal.id, dayNumber));
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embPlannedMealEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    // Each server entry is matched to a local row by server id, so applying the same list twice
    // updates rows instead of duplicating them. mealPlanId is translated from the server's plan
    // day meal id to the local row id, so that plan day meal must be stored first.
    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.PlannedMealEntry> entries) {
        for (PlanModel.PlannedMealEntry each : entries) {
            EMBPlannedMealDayEntry entry = db.embPlannedMealEntryDao().getByServerId(each.id);
            if (entry == null) {
                entry = new EMBPlannedMealDayEntry();
                entry.serverId = each.id;
            }
            entry.trackId = track.id;
            entry.dayNumber = dayNumber;
            entry.mealPlanId = db.embPlanDayMealDao().getByServerId(each.mealPlanId).id;
            // The server sends a boolean. It is kept as 1 or 0 to match the integer PlanItem
            // value.
            entry.selected = each.selected ? 1 : 0;
            entry.timestamp = each.timestamp;
            // Marked UP_TO_DATE because these values came from the server rather than from a local
            // edit.
            entry.syncStatus = UP_TO_DATE;
            entry.save(db);
        }
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int getEntityValue() {
        // Returns the 1 or 0 flag as the PlanItem value. setValue stores whatever int it receives,
        // unchanged.
        return selected;
    }

    @Override
    public void setValue(int value) {
        this.selected = value;
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embPlannedMealEntryDao().insertEntity(this);
        } else {
            db.embPlannedMealEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPlannedMealEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // The DAO result is copied into a new list so it can be typed as List<EMBSyncableEntity>,
        // then emitted once.
        return Observable.just(new ArrayList<>(db.embPlannedMealEntryDao().getSyncNeeded()));
    }
}
