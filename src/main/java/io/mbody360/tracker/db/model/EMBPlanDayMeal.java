/*
 * Room entity that places a recipe in a meal slot for a range of a plan's days, indexed on plan,
 * meal and recipe. findFor lists the rows for one plan, day and meal, and save and delete go
 * through the plan day meal DAO.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A planned meal (a recipe) of a meal on the plan days from fromDayNumber to toDayNumber.
 */
@Entity(indices = {@Index("planId"), @Index("mealId"), @Index("recipeId")})
public class EMBPlanDayMeal extends EMBEntity {

    public Long planId;

    public Long mealId;

    public Long recipeId;

    public Integer fromDayNumber;

    public Integer toDayNumber;

    // Only the ids of plan and meal reach the query, so both objects must be non-null and already
    // stored. The result is a list, so more than one recipe can match a single day and meal.
    public static List<EMBPlanDayMeal> findFor(MBodyDatabase db, EMBPlan plan, int dayNumber, EMBMeal meal) {
        return db.embPlanDayMealDao().getForDayAndMeal(plan.id, dayNumber, meal.id);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embPlanDayMealDao().insertEntity(this);
        } else {
            db.embPlanDayMealDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPlanDayMealDao().deleteEntity(this);
    }
}
