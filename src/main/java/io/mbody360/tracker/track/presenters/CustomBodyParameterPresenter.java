package io.mbody360.tracker.track.presenters;

import android.content.Context;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBDayMoment;
import io.mbody360.tracker.track.views.TrackCustomBodyParameterView;

import java.util.List;

/**
 * Presenter of a screen that lists the day's readings of one body parameter and saves the one
 * being edited (setEntry, then submitChanges).
 */
public abstract class CustomBodyParameterPresenter<T> extends TrackBasePresenter {
    protected T entry;

    protected CustomBodyParameterPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void setEntry(T entry) {
        this.entry = entry;
    }

    public T getEntry() {
        return entry;
    }

    /** The day's readings; runs on the io thread. */
    protected abstract List<T> entries();

    /** Stores one reading; runs on the io thread. */
    protected abstract void saveEntry(T entry);

    protected abstract void scheduleJob(Context context);

    public List<EMBDayMoment> getDayMoments() {
        return model.getAllDayMoment();
    }

    @SuppressWarnings("unchecked")
    protected void loadEntries() {
        load(this::entries, list -> ((TrackCustomBodyParameterView<T>) view()).setEntries(list));
    }

    public void submitChanges() {
        final T toSave = entry;
        if (toSave == null) return;
        save(() -> saveEntry(toSave), this::scheduleJob);
    }
}
