/*
 * Counts the servings of one food group at one meal of a track day, with one row per track, day,
 * meal and food group. entryFor returns that row or an unsaved one, and summaryForMeal joins the
 * meal's servings into text. update writes server rows matched by serverId, converting meal and
 * food group server ids to local ids. getSyncNeeded hands changed rows to the uploader.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.ArrayList;
import android.text.TextUtils;
import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * The servings of a nutrition eaten at a meal of a track day.
 */
@Entity(indices = {@Index("trackId"), @Index("mealId"), @Index("nutritionId")})
public class EMBNutritionDayEntry extends EMBSyncableEntry {

    public Long mealId;

    public Long nutritionId;

    public Integer dayNumber;

    public Integer servings = 0;

    /**
     * The stored entry of the nutrition at the meal, or a new unsaved one with no servings.
     */
    public static EMBNutritionDayEntry entryFor(MBodyDatabase db, EMBTrack track, int dayNumber, EMBMeal meal, EMBNutrition nutrition) {
        // The lookup uses all four keys, so each meal and food group pair on a given day has its
        // own row.
        EMBNutritionDayEntry entry = db.embNutritionEntryDao().entryFor(track.id, dayNumber, meal.id, nutrition.id);
        if (entry == null) {
            entry = new EMBNutritionDayEntry();
            entry.trackId = track.id;
            entry.dayNumber = dayNumber;
            entry.mealId = meal.id;
            entry.nutritionId = nutrition.id;
        }
        return entry;
    }

    /**
     * "n name" for each nutrition with servings at the meal, joined by ", ".
     */
    public static String summaryForMeal(MBodyDatabase db, EMBMeal meal, EMBTrack track, int dayNumber) {
        // An empty result joins to ""; two items join as "a, b".
        return TextUtils.join(", ", db.embNutritionEntryDao().getSummary(track.id, meal.id, dayNumber));
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embNutritionEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.NutritionEntry> entries) {
        for (PlanModel.NutritionEntry each : entries) {
            // An existing row is updated in place and keeps its id; otherwise a new row takes the
            // server id.
            EMBNutritionDayEntry entry = db.embNutritionEntryDao().getByServerId(each.id);
            if (entry == null) {
                entry = new EMBNutritionDayEntry();
                entry.serverId = each.id;
            }
            entry.trackId = track.id;
            entry.dayNumber = dayNumber;
            // The meal and the food group must already be stored under the remote server ids, or
            // .id on the null lookup throws.
            entry.mealId = EMBMeal.getByServerId(db, each.mealId).id;
            entry.nutritionId = db.embNutritionDao().getByServerId(each.nutritionId).id;
            entry.servings = each.servings;
            entry.timestamp = each.timestamp;
            // UP_TO_DATE keeps downloaded rows out of getSyncNeeded.
            entry.syncStatus = UP_TO_DATE;
            entry.save(db);
        }
    }

    @Override
    public long save(MBodyDatabase db) {
        // Null id: insert and return the new row id; otherwise update and return the current id.
        if (id == null) {
            return db.embNutritionEntryDao().insertEntity(this);
        } else {
            db.embNutritionEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embNutritionEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // A new ArrayList widens the element type to EMBSyncableEntity; the query runs at this
        // call, and one list is emitted.
        return Observable.just(new ArrayList<>(db.embNutritionEntryDao().getSyncNeeded()));
    }
}
