/*
 * Tracking screen contract taking exercise values plus Fitbit, Google Fit and Google Fit loading
 * flags.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.track.models.ExerciseValue;

import java.util.List;

public interface TrackMovementView extends TrackBaseView {
    void setExercises(List<ExerciseValue> exercises);

    void setFitnessDevices(boolean fitbitEnabled, boolean googleFitEnabled, boolean googleFitLoading);
}
