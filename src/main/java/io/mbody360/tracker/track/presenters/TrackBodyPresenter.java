package io.mbody360.tracker.track.presenters;

import android.content.SharedPreferences;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.others.TrackBodyData;
import io.mbody360.tracker.track.views.TrackBodyView;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.workers.tracking.BodyTrackingWorker;

/**
 * Body parameters of the day (weight and the plan's other parameters) and the body and sleep goals.
 */
public class TrackBodyPresenter extends TrackBasePresenter {
    private final SharedPreferences sp;

    public TrackBodyPresenter(int dayNumber, TrackModel model, SharedPreferences sp) {
        super(dayNumber, model);
        this.sp = sp;
    }

    public void getBodyData(InputHelper inputHelper, EMBUnitSystem unitSystem,
                            InputHelper bloodSugarInputHelper, EMBUnitSystem bloodSugarUnitSystem) {
        load(() -> new TrackBodyData(trackDay.painIndexScale(),
                trackDay.getBodyParameters(inputHelper, unitSystem, bloodSugarInputHelper, bloodSugarUnitSystem)),
            data -> ((TrackBodyView) view()).setBodyData(data));
    }

    @Override
    public void reloadGoals() {
        if (trackDay == null) return;
        load(() -> new kotlin.Pair<>(model.getBodyGoal(trackDay), model.getSleepGoal(trackDay)),
            goals -> view().setDoubleTrackedGoal(goals.getFirst(), goals.getSecond()));
    }

    /**
     * Stores the value (in the units the database keeps) of the body parameter with id parameterId.
     */
    public void saveValue(long parameterId, float value) {
        save(() -> model.saveBodyParamValue(dayNumber, parameterId, String.valueOf(value), trackDay.getTrack()),
            BodyTrackingWorker::scheduleJob);
    }
}
