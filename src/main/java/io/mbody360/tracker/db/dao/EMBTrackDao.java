/*
 * Gathers a track's queries: the track with its client and plan, and one day's body, condition,
 * exercise or elimination entry. It also reads the plan's recipes and shop lists, the track's goal
 * values and per-day progress series. The series queries build day numbers 1..dayNumber with a
 * recursive CTE, so days without entries still yield a value.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.dataclasses.ExerciseDailyProgress;
import io.mbody360.tracker.db.entity.relations.BodyEntryWithBodyParameter;
import io.mbody360.tracker.db.entity.relations.ConditionEntryWithCondition;
import io.mbody360.tracker.db.entity.relations.ExerciseEntryWithExercise;
import io.mbody360.tracker.db.entity.relations.GoalTrackEntryWithType;
import io.mbody360.tracker.db.entity.relations.RecipeWithCategoryAndPlan;
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan;
import io.mbody360.tracker.db.model.EMBEliminationDayEntry;
import io.mbody360.tracker.db.model.EMBShopList;
import io.mbody360.tracker.db.model.EMBTrack;

import java.util.List;

/**
 * Queries of tracks and of their entries.
 */
@Dao
public interface EMBTrackDao extends EMBBaseDao<EMBTrack> {

    /**
     * The id is a primitive. Returns null when no track has it; the client and plan are loaded in
     * the same transaction.
     */
    @Transaction
    @Query("SELECT * FROM EMBTrack WHERE entityId = :id")
    TrackWithClientAndPlan getById(long id);

    /**
     * Returns null when no track has this serverId.
     */
    @Transaction
    @Query("SELECT * FROM EMBTrack WHERE serverId = :serverId LIMIT 1")
    TrackWithClientAndPlan getByServerId(String serverId);

    /**
     * Returns every track with its client and plan.
     */
    @Transaction
    @Query("SELECT * FROM EMBTrack")
    List<TrackWithClientAndPlan> getAll();

    /**
     * Returns the first body entry for the track, parameter and day, with its parameter attached,
     * or null when there is none.
     */
    @Transaction
    @Query("SELECT * FROM EMBBodyDayEntry WHERE trackId = :trackId AND bodyParameterId = :bodyParameterId AND dayNumber = :dayNumber LIMIT 1")
    BodyEntryWithBodyParameter getBodyEntry(Long trackId, Long bodyParameterId, int dayNumber);

    /**
     * Follows the same pattern for a condition entry with its condition.
     */
    @Transaction
    @Query("SELECT * FROM EMBConditionDayEntry WHERE trackId = :trackId AND conditionId = :conditionId AND dayNumber = :dayNumber LIMIT 1")
    ConditionEntryWithCondition getConditionEntry(Long trackId, Long conditionId, int dayNumber);

    /**
     * Follows the same pattern for an exercise entry with its exercise.
     */
    @Transaction
    @Query("SELECT * FROM EMBExerciseDayEntry WHERE trackId = :trackId AND exerciseId = :exerciseId AND dayNumber = :dayNumber LIMIT 1")
    ExerciseEntryWithExercise getExerciseEntry(Long trackId, Long exerciseId, int dayNumber);

    /**
     * Returns the day's elimination entry on its own, with no relation, or null when there is
     * none.
     */
    @Query("SELECT * FROM EMBEliminationDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber LIMIT 1")
    EMBEliminationDayEntry getEliminationEntry(Long trackId, int dayNumber);

    /**
     * Returns a plan's recipes in one category, sorted by name.
     */
    @Transaction
    @Query("SELECT * FROM EMBRecipe WHERE recipeCategoryId = :categoryId AND planId = :planId ORDER BY name")
    List<RecipeWithCategoryAndPlan> getRecipesForCategoryId(Long categoryId, Long planId);

    /**
     * Counts the rows getRecipesForCategoryId would return, without loading them.
     */
    @Query("SELECT COUNT(*) FROM EMBRecipe WHERE recipeCategoryId = :categoryId AND planId = :planId")
    int countRecipesForCategoryId(Long categoryId, Long planId);

    /**
     * Returns all goal values of a track with their goal type; the list is empty when there are
     * none.
     */
    @Transaction
    @Query("SELECT * FROM EMBGoalTrackEntry WHERE trackId = :trackId")
    List<GoalTrackEntryWithType> getGoalTrackEntries(Long trackId);

    /**
     * Returns one plan's shop lists as bare rows, in displayOrder.
     */
    @Query("SELECT * FROM EMBShopList WHERE planId = :planId ORDER BY displayOrder")
    List<EMBShopList> getShopLists(Long planId);

    /**
     * Returns one row per exercise entry up to and including dayNumber, skipping entries without
     * an exercise; null minutes read as 0. Nothing is summed, so two entries for one exercise on
     * one day give two rows.
     */
    @Query("SELECT IFNULL(minutes, 0) AS exerciseValue, IFNULL(dayNumber, 0) AS dayNumber, exerciseId FROM EMBExerciseDayEntry WHERE trackId = :trackId AND dayNumber <= :dayNumber AND exerciseId IS NOT NULL")
    List<ExerciseDailyProgress> getExerciseDailyProgress(Long trackId, int dayNumber);

    /**
     * Each day from 1 to dayNumber gets the count of condition entries on it, so the list has one
     * item per day, zeros included. For dayNumber 3 with entries only on day 2, the result is [0,
     * n, 0]. If dayNumber is below 1, the seed row still yields day 1, giving a single item.
     */
    @Query("WITH RECURSIVE days(day) AS (SELECT 1 UNION ALL SELECT day + 1 FROM days WHERE day < :dayNumber) SELECT (SELECT COUNT(*) FROM EMBConditionDayEntry WHERE trackId = :trackId AND dayNumber = day) FROM days ORDER BY day")
    List<Integer> getMoodDailyProgressUpTo(Long trackId, int dayNumber);

    /**
     * Uses the same day series, summing meditation minutes for each day; IFNULL turns days without
     * entries into 0.
     */
    @Query("WITH RECURSIVE days(day) AS (SELECT 1 UNION ALL SELECT day + 1 FROM days WHERE day < :dayNumber) SELECT IFNULL((SELECT SUM(minutes) FROM EMBMeditationDayEntry WHERE trackId = :trackId AND dayNumber = day), 0) FROM days ORDER BY day")
    List<Integer> getMeditationDailyProgressUpTo(Long trackId, int dayNumber);

    /**
     * Sums sleep hours per day as Float; days without entries give 0.
     */
    @Query("WITH RECURSIVE days(day) AS (SELECT 1 UNION ALL SELECT day + 1 FROM days WHERE day < :dayNumber) SELECT IFNULL((SELECT SUM(hours) FROM EMBSleepDayEntry WHERE trackId = :trackId AND dayNumber = day), 0) FROM days ORDER BY day")
    List<Float> getSleepDailyProgressUpTo(Long trackId, int dayNumber);

    /**
     * Sums fasting minutes per day and casts the sum to INTEGER to fill List<Integer>. SQLite's
     * CAST truncates toward zero, so 90.7 becomes 90.
     */
    @Query("WITH RECURSIVE days(day) AS (SELECT 1 UNION ALL SELECT day + 1 FROM days WHERE day < :dayNumber) SELECT IFNULL((SELECT CAST(SUM(minutes) AS INTEGER) FROM EMBIntermittentFastingDayEntry WHERE trackId = :trackId AND dayNumber = day), 0) FROM days ORDER BY day")
    List<Integer> getFastingDailyProgressUpTo(Long trackId, int dayNumber);
}
