package io.mbody360.tracker.track.presenters;

import android.content.Context;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.track.views.TrackBaseView;
import io.mbody360.tracker.ui.presenters.Presenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Base of the tracking screens' presenters: loads the track day, tells the view its header and
 * whether it may be edited, and runs saves off the main thread before scheduling the upload.
 */
public abstract class TrackBasePresenter extends Presenter<TrackBaseView> {
    protected final int dayNumber;
    protected final TrackModel model;
    protected TrackDayWithTrack trackDay;

    protected TrackBasePresenter(int dayNumber, TrackModel model) {
        this.dayNumber = dayNumber;
        this.model = model;
    }

    public void init() {
        unsubscribeOnUnbindView(Observable.fromCallable(() -> model.getTrackDay(dayNumber).toBlocking().first())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(day -> {
                trackDay = day;
                TrackBaseView view = view();
                if (view == null) return;
                view.setTrackDay(dayNumber, day.getDuration());
                view.setReadOnly(!day.getCanBeEdited());
                view.setTrackEntry(day);
                reloadGoals();
            }, e -> Timber.e(e, "Could not load day %d", dayNumber)));
    }

    /**
     * Screens with a goal load it here; it runs after init and when the goals screen returns.
     */
    public void reloadGoals() {
    }

    /**
     * Runs save on the io thread between onSaveStart and onSaveSuccess (or onSaveError), then
     * schedules the upload through schedule.
     */
    protected void save(Action0 save, Action1<Context> schedule) {
        TrackBaseView view = view();
        if (view == null || trackDay == null) return;
        view.onSaveStart();
        Context context = view.getContext().getApplicationContext();
        Observable.fromCallable(() -> { save.call(); return true; })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(done -> {
                schedule.call(context);
                TrackBaseView v = view();
                if (v != null) {
                    v.notifyChange();
                    v.onSaveSuccess();
                }
            }, e -> {
                Timber.e(e, "Could not save day %d", dayNumber);
                TrackBaseView v = view();
                if (v != null) v.onSaveError();
            });
    }

    /**
     * Loads with load on the io thread and hands the result to the view on the main thread.
     */
    protected <T> void load(java.util.concurrent.Callable<T> load, Action1<T> deliver) {
        unsubscribeOnUnbindView(Observable.fromCallable(load)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> { if (view() != null) deliver.call(data); },
                e -> Timber.e(e, "Could not load day %d", dayNumber)));
    }
}
