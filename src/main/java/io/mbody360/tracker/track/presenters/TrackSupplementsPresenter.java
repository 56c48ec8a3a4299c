package io.mbody360.tracker.track.presenters;

import android.content.Context;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBSupplementDayEntry;
import io.mbody360.tracker.track.views.TrackSupplementsView;
import io.mbody360.tracker.utils.UrlUtils;
import io.mbody360.tracker.workers.tracking.SupplementTrackingWorker;

import java.util.List;

/**
 * Supplements of the day, grouped by meal; taking one is saved at once.
 */
public class TrackSupplementsPresenter extends TrackBasePresenter {
    private final UrlUtils urlUtils;
    private final Context context;

    public TrackSupplementsPresenter(int dayNumber, TrackModel model, UrlUtils urlUtils, Context context) {
        super(dayNumber, model);
        this.urlUtils = urlUtils;
        this.context = context;
    }

    public UrlUtils getUrlUtils() {
        return urlUtils;
    }

    public void getSupplements() {
        load(() -> trackDay.getAllSupplementsPerMeal(), list -> ((TrackSupplementsView) view()).setSupplements(list));
    }

    public void saveSupplements(List<EMBSupplementDayEntry> entries) {
        save(() -> model.saveSupplements(entries), SupplementTrackingWorker::scheduleJob);
    }
}
