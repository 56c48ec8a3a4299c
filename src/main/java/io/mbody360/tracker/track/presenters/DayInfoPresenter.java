/*
 * Fetches the daily messages of one plan day and hands them to DayInfoView when they arrive.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.views.DayInfoView;
import io.mbody360.tracker.ui.presenters.Presenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Loads the plan's messages for the day.
 */
public class DayInfoPresenter extends Presenter<DayInfoView> {
    private final int dayNumber;
    private final TrackModel model;

    public DayInfoPresenter(int dayNumber, TrackModel model) {
        this.dayNumber = dayNumber;
        this.model = model;
    }

    public void init() {
        // On the io thread, this waits for the first current value, takes its plan, and then waits
        // for the messages of this day in that plan.
        unsubscribeOnUnbindView(Observable.fromCallable(() ->
                model.getDailyMessages(dayNumber, model.getCurrent().toBlocking().first().getPlan()).toBlocking().first())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(messages -> {
                DayInfoView view = view();
                // The view may be gone by the time the messages arrive. On an error, the view gets
                // nothing and the failure is only logged.
                if (view != null) view.setDailyMessages(messages);
            }, e -> Timber.e(e, "Could not load the messages of day %d", dayNumber)));
    }
}
