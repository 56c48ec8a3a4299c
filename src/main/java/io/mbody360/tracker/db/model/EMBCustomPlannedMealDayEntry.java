/*
 * Stores Room rows that link a track, a day number, a meal and, optionally, a recipe, each with a
 * 0/1 selected flag, plus static helpers that go through the database's custom planned meal DAO.
 * update maps server plan entries onto local rows by server id, turning the server meal and recipe
 * ids into local primary keys before saving. save inserts when id is null and updates otherwise.
 * The other helpers count, summarise or list entries for a track, meal and day, and collect rows
 * that need syncing.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import android.text.TextUtils;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.CustomPlannedMealWithMealTrackAndRecipe;
import io.mbody360.tracker.db.entity.relations.RecipeWithCategoryAndPlan;
import io.mbody360.tracker.track.others.OnPlanHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Each of the three foreign keys cascades on delete, so removing an EMBMeal, EMBTrack or EMBRecipe
 * row also removes the entries that point at it; the indices cover the same three columns.
 */
@Entity(indices = {@Index("trackId"), @Index("mealId"), @Index("recipeId")}, foreignKeys = {@ForeignKey(entity = EMBMeal.class, parentColumns = "entityId", childColumns = "mealId", onDelete = ForeignKey.CASCADE), @ForeignKey(entity = EMBTrack.class, parentColumns = "entityId", childColumns = "trackId", onDelete = ForeignKey.CASCADE), @ForeignKey(entity = EMBRecipe.class, parentColumns = "entityId", childColumns = "recipeId", onDelete = ForeignKey.CASCADE)})
public class EMBCustomPlannedMealDayEntry extends EMBSyncableEntry implements OnPlanHolder.PlanItem {
    // Kept as an integer rather than a boolean: update writes 1 or 0 from the remote flag, and
    // getEntityValue and setValue expose it as the plan item's value.
    public Integer selected = 0;
    public String recipeName;
    public Long mealId;
    public Long recipeId;
    public Integer dayNumber;

    public static CustomPlannedMealWithMealTrackAndRecipe getByServerId(MBodyDatabase db, String serverId) {
        return db.embCustomPlannedMealEntryDao().getByServerId(serverId);
    }

    // For each remote entry, reuses the local row with the same server id or creates a new one,
    // then overwrites day, track, meal, timestamp, selection, recipe and name, and saves. The
    // meal, and any recipe, must already exist locally, because the results of those lookups are
    // dereferenced directly. When setSyncStatusAsLocalChange is false, the row keeps whatever sync
    // status it already had.
    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.CustomPlannedMealEntry> remoteEntries, boolean setSyncStatusAsLocalChange) {
        for (PlanModel.CustomPlannedMealEntry remoteEntry : remoteEntries) {
            EMBCustomPlannedMealDayEntry localEntry;
            CustomPlannedMealWithMealTrackAndRecipe joinObject = getByServerId(db, remoteEntry.id);
            if (joinObject == null) {
                localEntry = new EMBCustomPlannedMealDayEntry();
                localEntry.serverId = remoteEntry.id;
            } else {
                localEntry = joinObject.getEntry();
            }
            // A join result that carries no entry is skipped rather than saved.
            if (localEntry != null) {
                localEntry.dayNumber = dayNumber;
                localEntry.trackId = track.id;
                localEntry.mealId = EMBMeal.getByServerId(db, remoteEntry.mealId).id;
                localEntry.timestamp = remoteEntry.timestamp;
                localEntry.selected = remoteEntry.selected ? 1 : 0;
                // A null remote recipe id clears the link, leaving only the free-text recipeName.
                if (remoteEntry.recipeId != null) {
                    localEntry.recipeId = EMBRecipe.getByServerId(db, remoteEntry.recipeId).getRecipe().id;
                } else {
                    localEntry.recipeId = null;
                }
                localEntry.recipeName = remoteEntry.recipeName;
                // HAS_LOCAL_CHANGE is the status getSyncNeeded looks for when collecting rows to
                // upload.
                if (setSyncStatusAsLocalChange) {
                    localEntry.syncStatus = EMBSyncableEntity.HAS_LOCAL_CHANGE;
                }
                localEntry.save(db);
            }
        }
    }


    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embCustomPlannedMealEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    // Joins the names the DAO returns for that track, meal and day with ", "; for "Oats" and
    // "Eggs" the result is "Oats, Eggs", and an empty list gives an empty string.
    public static String summaryForMeal(MBodyDatabase database, EMBMeal meal, EMBTrack track, int dayNumber) {
        List<String> names = database.embCustomPlannedMealEntryDao().getSummary(track.id, meal.id, dayNumber);
        return TextUtils.join(", ", names);
    }

    public static CustomPlannedMealWithMealTrackAndRecipe entryFor(MBodyDatabase mbodyDB, EMBTrack embTrack, EMBMeal embMeal, int dayNumber) {
        return mbodyDB.embCustomPlannedMealEntryDao().entryFor(embTrack.id, embMeal.id, dayNumber);
    }

    public static List<CustomPlannedMealWithMealTrackAndRecipe> entriesFor(MBodyDatabase mbodyDB, EMBTrack embTrack, EMBMeal embMeal, int dayNumber) {
        return mbodyDB.embCustomPlannedMealEntryDao().entriesFor(embTrack.id, embMeal.id, dayNumber);
    }

    // Copies the DAO result into a new list so it can be typed as a list of the supertype, then
    // emits it as a single item. The query runs when this method is called, not when the
    // Observable is subscribed to.
    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        return Observable.just(new ArrayList<>(db.embCustomPlannedMealEntryDao().getSyncNeeded()));
    }

    public static boolean hasPendingSyncedEntryFor(MBodyDatabase database, EMBClient embClient) {
        return database.embCustomPlannedMealEntryDao().hasPendingSyncedEntryFor(embClient.id) > 0;
    }

    // Returns the row key either way: the new key from insertEntity, or the existing id after an
    // update.
    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embCustomPlannedMealEntryDao().insertEntity(this);
        } else {
            db.embCustomPlannedMealEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embCustomPlannedMealEntryDao().deleteEntity(this);
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int getEntityValue() {
        return selected;
    }

    @Override
    public void setValue(int value) {
        this.selected = value;
    }

    public EMBMeal meal(MBodyDatabase db) {
        return db.embMealDao().getById(mealId);
    }

    // Returns null when there is no recipe id or no matching recipe row, instead of failing.
    public EMBRecipe recipe(MBodyDatabase db) {
        EMBRecipe recipe = null;
        if (recipeId != null) {
            RecipeWithCategoryAndPlan recipeWithPlan = db.embRecipeDao().getById(recipeId);
            if (recipeWithPlan != null) {
                recipe = recipeWithPlan.getRecipe();
            }
        }
        return recipe;
    }
}
