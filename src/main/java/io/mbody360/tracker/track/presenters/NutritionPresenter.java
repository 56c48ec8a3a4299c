/*
 * getNutrition starts two independent loads, so either can reach the view first. The first reads
 * the water meal, water nutrition, water servings and nutrition goal; the second reads the day's
 * meals. The first load also caches the water meal and nutrition that saveWaterServings needs.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBMeal;
import io.mbody360.tracker.db.model.EMBNutrition;
import io.mbody360.tracker.track.views.TrackNutritionView;
import io.mbody360.tracker.workers.tracking.NutritionTrackingWorker;

/**
 * Nutrition of the day: water servings against the water goal, and the day's meals.
 */
public class NutritionPresenter extends TrackBasePresenter {
    private EMBMeal waterMeal;
    private EMBNutrition waterNutrition;

    public NutritionPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void getNutrition() {
        load(() -> {
            // These fields are set on the io thread and read by the main-thread callback and by
            // saveWaterServings.
            waterMeal = model.getWaterIntakeMeal();
            waterNutrition = model.getWaterNutrition();
            return new kotlin.Pair<>(trackDay.getServingsOfWater(), model.getNutritionGoal(trackDay).toBlocking().first());
        }, data -> ((TrackNutritionView) view()).onMealRetrieved(waterMeal, waterNutrition, data.getFirst(), data.getSecond()));
        load(() -> trackDay.getMeals(), meals -> ((TrackNutritionView) view()).onMealsRetrieved(trackDay.getTrackDay(), meals));
    }

    public void saveWaterServings(int servings) {
        // Servings are ignored until the first load has cached the water meal.
        if (waterMeal == null) return;
        save(() -> model.saveServings(waterMeal, waterNutrition, dayNumber, servings, trackDay),
            NutritionTrackingWorker::scheduleJob);
    }
}
