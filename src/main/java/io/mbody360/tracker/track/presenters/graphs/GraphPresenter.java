/*
 * Subclasses supply valueOf for one day. values reads every stored day on the io thread,
 * initialises each day in range and puts its value at index dayNumber - 1. init runs values off
 * the main thread and hands the list to the graph view if one is still bound; the subscription
 * ends when the view unbinds.
 */
package io.mbody360.tracker.track.presenters.graphs;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.track.views.GraphView;
import io.mbody360.tracker.ui.presenters.Presenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Loads one value per plan day, from day 1 to dayNumber, for a history graph. Days without a
 * stored track day count 0.
 */
public abstract class GraphPresenter extends Presenter<GraphView> {
    protected final int dayNumber;
    protected final TrackModel model;

    protected GraphPresenter(int dayNumber, TrackModel model) {
        this.dayNumber = dayNumber;
        this.model = model;
    }

    /** The value of one day; runs on the io thread. */
    protected abstract float valueOf(TrackDayWithTrack day);

    protected List<Float> values() {
        List<Float> values = new ArrayList<>();
        // Pre-filling with zeros gives the list its full size so set can place each day by index.
        for (int i = 0; i < dayNumber; i++) values.add(0f);
        for (TrackDayWithTrack day : model.getAllDays().toBlocking().first()) {
            int index = day.getDayNumber() - 1;
            // Days outside 1..dayNumber are skipped; with dayNumber 5, a stored day 0 or day 7 is
            // ignored.
            if (index >= 0 && index < dayNumber) {
                day.init(model.db);
                values.set(index, valueOf(day));
            }
        }
        return values;
    }

    public void init() {
        unsubscribeOnUnbindView(Observable.fromCallable(this::values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(values -> {
                GraphView view = view();
                if (view != null) view.setValues(values);
            }, e -> Timber.e(e, "Could not load the graph up to day %d", dayNumber)));
    }
}
