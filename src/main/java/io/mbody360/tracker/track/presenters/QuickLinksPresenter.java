/*
 * Reads or sets a day's water servings for the day overview's shortcuts. Both paths load the track
 * day on the io thread and pass the resulting count to deliver. deliver shows the count on the
 * main thread, or calls onError after logging. Setting servings also schedules the nutrition
 * upload worker once the save has run. The subscriptions end when the view unbinds.
 */
package io.mbody360.tracker.track.presenters;

import android.content.Context;
import android.content.SharedPreferences;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.track.views.QuickLinksView;
import io.mbody360.tracker.ui.presenters.Presenter;
import io.mbody360.tracker.workers.tracking.NutritionTrackingWorker;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The day overview's shortcuts: the water servings of a day, one more glass at a tap. The fasting
 * shortcut is run by the day overview through TrackDayPresenter.
 */
public class QuickLinksPresenter extends Presenter<QuickLinksView> {
    private final TrackModel model;
    private final SharedPreferences sp;
    private final TimeHelper timeHelper;

    public QuickLinksPresenter(TrackModel model, SharedPreferences sp, TimeHelper timeHelper) {
        this.model = model;
        this.sp = sp;
        this.timeHelper = timeHelper;
    }

    public void loadWater(int dayNumber) {
        deliver(Observable.fromCallable(() -> model.getTrackDay(dayNumber).toBlocking().first().getServingsOfWater()));
    }

    /**
     * Stores servings glasses of water for the day, schedules the upload and shows the stored count.
     */
    public void setWaterServings(int dayNumber, int servings) {
        QuickLinksView view = view();
        // Without a bound view nothing is saved, since the context for the worker comes from the
        // view.
        if (view == null) return;
        // The application context is taken here on the main thread. The worker is scheduled later
        // from doOnNext, which runs on the io thread, when the view may already be gone.
        Context context = view.getContext().getApplicationContext();
        deliver(Observable.fromCallable(() -> {
            TrackDayWithTrack day = model.getTrackDay(dayNumber).toBlocking().first();
            model.saveServings(model.getWaterIntakeMeal(), model.getWaterNutrition(), dayNumber, servings, day);
            // Returns the servings read from day after saveServings has run with it.
            return day.getServingsOfWater();
        }).doOnNext(count -> NutritionTrackingWorker.scheduleJob(context)));
    }

    private void deliver(Observable<Integer> servings) {
        unsubscribeOnUnbindView(servings
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(count -> {
                QuickLinksView view = view();
                if (view != null) view.setWaterServings(count);
            }, e -> {
                Timber.e(e, "Could not load the water servings");
                QuickLinksView view = view();
                if (view != null) view.onError();
            }));
    }
}
