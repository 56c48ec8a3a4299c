/*
 * Holds the day's sleep entry, which starts empty and is replaced by the one getSleepEntry loads
 * together with the quality scale. Each edit changes that entry in place. updateEntry then saves
 * it through TrackBasePresenter.save, which schedules the sleep upload worker; updateTimeToBed
 * only changes the entry and waits for a later submitChanges. The sleep goal is loaded after init,
 * and the view gets both the goal and its type and name.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.db.model.EMBSleepDayEntry;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.model.goal.TrackedGoal;
import io.mbody360.tracker.track.models.InputSleep;
import io.mbody360.tracker.track.others.ScaleItem;
import io.mbody360.tracker.track.views.TrackSleepView;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.workers.tracking.SleepTrackingWorker;

import java.util.List;

import kotlin.Pair;

/**
 * Sleep screen: hours slept, quality, wake-ups and bedtime of the day; each edit is saved at once.
 */
public class SleepPresenter extends TrackBasePresenter {
    private final EMBUnitSystem unitSystem;
    private final InputHelper inputHelper;
    /**
     * Starts as a new empty entry so getSleepDayEntry and edits have something to work on before
     * the load delivers.
     */
    private EMBSleepDayEntry sleepDayEntry = new EMBSleepDayEntry();

    public SleepPresenter(int dayNumber, TrackModel model, EMBUnitSystem unitSystem, InputHelper inputHelper) {
        super(dayNumber, model);
        this.unitSystem = unitSystem;
        this.inputHelper = inputHelper;
    }

    public EMBSleepDayEntry getSleepDayEntry() {
        return sleepDayEntry;
    }

    /**
     * The entry comes from the day passed in, not from trackDay, so the caller chooses which
     * loaded day to read.
     */
    public void getSleepEntry(TrackDayWithTrack day) {
        load(() -> new Pair<EMBSleepDayEntry, List<ScaleItem>>(day.getSleepDayEntry(), model.getSleepQualityScale()),
            data -> {
                sleepDayEntry = data.getFirst();
                TrackSleepView view = (TrackSleepView) view();
                view.setScaleItems(data.getSecond());
                view.setEntry(sleepDayEntry);
            });
    }

    @Override
    public void reloadGoals() {
        if (trackDay == null) return;
        load(() -> model.getSleepGoal(trackDay), goal -> {
            view().setTrackedGoal(goal);
            view().setTrackedGoalType(goal.getGoalType(), goal.goalName());
        });
    }

    public void updateTimeToBed(String time) {
        sleepDayEntry.timeToBed = time;
    }

    /**
     * Writes the edited value into the day's entry and saves it.
     */
    public void updateEntry(InputSleep item, Float value) {
        item.applyTo(sleepDayEntry, value);
        submitChanges();
    }

    public void submitChanges() {
        final EMBSleepDayEntry entry = sleepDayEntry;
        save(() -> model.saveSleepEntry(dayNumber, entry, trackDay.getTrack()).toBlocking().first(),
            SleepTrackingWorker::scheduleJob);
    }
}
