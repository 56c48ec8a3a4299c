/*
 * Stores an exercise type within a category: server id, name, three icon names, display order and
 * tags. Static helpers find particular exercises by a tag substring, replace a category's
 * exercises with a server list, and look exercises up by id or server id. save inserts or updates
 * depending on whether id is set. unitsPerMinute derives a per-minute multiplier from the tags
 * text, and getIcons reports the on and off icon names.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import android.text.TextUtils;

import io.mbody360.tracker.api.entities.configuration.Conditions;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.ExerciseWithCategory;
import io.mbody360.tracker.model.DownloadableIconAssetEntity;

import java.util.List;

@Entity(indices = {@Index("categoryId")})
public class EMBExercise extends EMBEntity implements DownloadableIconAssetEntity {
    // Tag values passed to getByTags by the shortcut methods below.
    public static final String STEP_COUNT_TAG = "step_count";
    public static final String OTHER_EXERCISE = "other_exercise";
    public static final String SWIMMING_TAG = "swimming";
    public static final String RUNNING_TAG = "running";
    public static final String BIKING_TAG = "biking";
    public static final String WALKING_TAG = "walking";
    public static final String YOGA_TAG = "yoga";
    public static final String WEIGHTS_TAG = "weights";
    public static final String FLOOR_COUNT_TAG = "floor_count";

    public Long categoryId;

    public String onIconName;
    public String offIconName;
    public String selectedIconName;

    public static EMBExercise steps(MBodyDatabase db) {
        return getByTags(db, EMBExercise.STEP_COUNT_TAG);
    }

    public static EMBExercise swimming(MBodyDatabase db) {
        return getByTags(db, EMBExercise.SWIMMING_TAG);
    }

    public static EMBExercise running(MBodyDatabase db) {
        return getByTags(db, EMBExercise.RUNNING_TAG);
    }

    public static EMBExercise biking(MBodyDatabase db) {
        return getByTags(db, EMBExercise.BIKING_TAG);
    }

    public static EMBExercise walking(MBodyDatabase db) {
        return getByTags(db, EMBExercise.WALKING_TAG);
    }

    public static EMBExercise yoga(MBodyDatabase db) {
        return getByTags(db, EMBExercise.YOGA_TAG);
    }

    public static EMBExercise weights(MBodyDatabase db) {
        return getByTags(db, EMBExercise.WEIGHTS_TAG);
    }

    public static EMBExercise floorCount(MBodyDatabase db) {
        return getByTags(db, EMBExercise.FLOOR_COUNT_TAG);
    }

    public EMBExercise() {
    }

    // Reads category.id, so category must be non-null, and it needs a saved id for categoryId to
    // point at a row.
    public EMBExercise(String serverId,
                       EMBExerciseCategory category,
                       String name,
                       String onIconName,
                       String offIconName,
                       String selectedIconName,
                       Integer displayOrder,
                       String tags) {
        this.serverId = serverId;
        this.categoryId = category.id;
        this.name = name;
        this.onIconName = onIconName;
        this.offIconName = offIconName;
        this.selectedIconName = selectedIconName;
        this.displayOrder = displayOrder;
        this.tags = tags;
    }

    public static void deleteByCategoryId(MBodyDatabase db, Long categoryId) {
        db.embExerciseDao().deleteByCategoryId(categoryId);
    }

    // Deletes every exercise in the category before inserting the server list, so the category
    // ends up holding exactly the list's entries, under newly assigned ids. An empty list leaves
    // the category with no exercises.
    public static void update(MBodyDatabase db, EMBExerciseCategory category, List<Conditions> exercises) {

        deleteByCategoryId(db, category.id);
        for (Conditions condition : exercises) {
            new EMBExercise(
                    condition.id,
                    category,
                    condition.name,
                    condition.onIcon,
                    condition.ofIcon,
                    condition.selectedIcon,
                    condition.displayOrder,
                    condition.tags).save(db);
        }
    }

    public static ExerciseWithCategory getByServerId(MBodyDatabase db, String exerciseId) {
        return db.embExerciseDao().getByServerId(exerciseId);
    }

    public static List<EMBExercise> all(MBodyDatabase db) {
        return db.embExerciseDao().getAll();
    }

    // Wraps the tag in % wildcards so the match can find the tag anywhere in the stored text; a
    // longer tag containing the same text can therefore match as well.
    public static EMBExercise getByTags(MBodyDatabase db, String tagName) {
        return db.embExerciseDao().getByTag("%" + tagName + "%");
    }

    public static EMBExercise getById(MBodyDatabase db, Long exerciseId) {
        return db.embExerciseDao().getById(exerciseId);
    }

    // Checks unit_steps before unit_floors, so tags containing both give 100. For example,
    // "walking,unit_floors" gives 2, while null, empty or unmatched tags give 1.
    public static float unitsPerMinute(String tags) {
        float timeBasedMultiplier = 1;
        if (!TextUtils.isEmpty(tags)) {
            if (tags.contains("unit_steps")) {
                timeBasedMultiplier = 100f;
            } else if (tags.contains("unit_floors")) {
                timeBasedMultiplier = 2f;
            }
        }

        return timeBasedMultiplier;
    }

    // Returns the new key from insertEntity, or the current id after an update.
    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embExerciseDao().insertEntity(this);
        } else {
            db.embExerciseDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embExerciseDao().deleteEntity(this);
    }

    // Leaves out selectedIconName, returning only the on and off names.
    @Override
    public String[] getIcons() {
        return new String[]{onIconName, offIconName};
    }
}
