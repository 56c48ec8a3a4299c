/*
 * Shows the day's exercises, keeps that list as the one submitChanges writes back, and loads the
 * movement goal after init. An edit changes an exercise's minutes in place and then saves the
 * whole list through TrackBasePresenter.save, which schedules the exercise upload worker. Fitbit
 * connect and disconnect go to the SDK; disconnecting reloads the exercises, so the view's device
 * state is set again.
 */
package io.mbody360.tracker.track.presenters;

import android.app.Activity;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.fitbit.FitbitModel;
import io.mbody360.tracker.fitbit.FitbitSDK;
import io.mbody360.tracker.track.models.ExerciseValue;
import io.mbody360.tracker.track.views.TrackMovementView;
import io.mbody360.tracker.workers.tracking.ExerciseTrackingWorker;

import java.util.Collections;
import java.util.List;

/**
 * Movement of the day: the exercises with their amounts, the exercise goal and the Fitbit import.
 */
public class MovementPresenter extends TrackBasePresenter {
    private final RxSharedPreferences prefs;
    private final UserModel userModel;
    private final FitbitModel fitbitModel;
    private final FitbitSDK fitbitSDK;
    /**
     * Starts empty so submitChanges has a list to pass before getExercises has delivered one.
     */
    private List<ExerciseValue> exercises = Collections.emptyList();

    public MovementPresenter(int dayNumber, TrackModel model, RxSharedPreferences prefs, UserModel userModel,
                             FitbitModel fitbitModel, FitbitSDK fitbitSDK) {
        super(dayNumber, model);
        this.prefs = prefs;
        this.userModel = userModel;
        this.fitbitModel = fitbitModel;
        this.fitbitSDK = fitbitSDK;
    }

    public void getExercises() {
        load(() -> trackDay.getExercises(), list -> {
            exercises = list;
            TrackMovementView view = (TrackMovementView) view();
            view.setExercises(list);
            // Only the connected flag comes from the SDK; the other two arguments are always false
            // here.
            view.setFitnessDevices(fitbitSDK.isConnected(), false, false);
        });
    }

    @Override
    public void reloadGoals() {
        if (trackDay == null) return;
        load(() -> model.getMovementGoal(trackDay).toBlocking().first(), goal -> view().setTrackedGoal(goal));
    }

    public void updateExercise(ExerciseValue exercise, float value) {
        // The cast truncates toward zero, so 12.9 is stored as 12 minutes.
        exercise.getEntry().minutes = (int) value;
        submitChanges();
    }

    public void submitChanges() {
        final List<ExerciseValue> toSave = exercises;
        save(() -> model.saveExercises(dayNumber, toSave, trackDay.getTrack()), ExerciseTrackingWorker::scheduleJob);
    }

    public void connectFitbit(Activity activity) {
        fitbitSDK.connect(activity);
    }

    public void disconnectFitbit() {
        fitbitSDK.disconnect();
        getExercises();
    }

}
