/*
 * Sums a day's exercises whose input type is minutes; exercises of any other input type add
 * nothing. For example, exercises of 20 and 15 minutes plus one exercise of another input type
 * give 35.
 */
package io.mbody360.tracker.track.presenters.graphs;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.model.EMBInputType;
import io.mbody360.tracker.track.models.ExerciseValue;

/**
 * Minutes of exercise per day (exercises counted in minutes only).
 */
public class ExercisePresenter extends GraphPresenter {

    public ExercisePresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    @Override
    protected float valueOf(TrackDayWithTrack day) {
        float minutes = 0f;
        for (ExerciseValue exercise : day.getExercises()) {
            if (exercise.inputType() == EMBInputType.EMBInputTypeMinutes.number) minutes += exercise.value();
        }
        return minutes;
    }
}
