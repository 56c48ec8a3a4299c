/*
 * Keeps the day's condition choices, either as loaded from the track day or as replaced by the
 * view through setChanges. submitChanges makes storage match those choices. A selected condition
 * with no stored id is saved as new. An unselected condition that has an id is deleted. A selected
 * condition that is already stored is left alone. After the save, the condition tracking worker is
 * scheduled.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.models.ConditionValue;
import io.mbody360.tracker.track.views.TrackConditionView;
import io.mbody360.tracker.workers.tracking.ConditionTrackingWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions of the day: a selected condition is stored as a day entry, an unselected one has none.
 */
public class ConditionsPresenter extends TrackBasePresenter {
    private List<ConditionValue> conditions = new ArrayList<>();

    public ConditionsPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void getConditionsEntries() {
        load(() -> trackDay.getConditions(), list -> {
            // The loaded list becomes the working list, so a submit without a prior setChanges
            // walks what was loaded.
            conditions = list;
            ((TrackConditionView) view()).setEntries(list);
        });
    }

    public void setChanges(List<ConditionValue> changes) {
        conditions = changes;
    }

    public void submitChanges() {
        // The list reference is captured now, so a setChanges that comes after this call does not
        // change what this save walks.
        final List<ConditionValue> all = conditions;
        save(() -> {
            List<ConditionValue> selected = new ArrayList<>();
            for (ConditionValue value : all) {
                if (value.isSelected()) {
                    // Example: A is selected with a null id, so it is saved. B is selected with id
                    // 5, so it is left as is. C is unselected with id 7, so it is deleted. D is
                    // unselected with a null id, so nothing happens.
                    if (value.getEntry().id == null) selected.add(value);
                } else if (value.getEntry().id != null) {
                    value.getEntry().delete(model.db);
                }
            }
            // Only the newly selected conditions are passed here, after the deletions above.
            model.saveConditions(dayNumber, selected, trackDay.getTrack());
        }, ConditionTrackingWorker::scheduleJob);
    }
}
