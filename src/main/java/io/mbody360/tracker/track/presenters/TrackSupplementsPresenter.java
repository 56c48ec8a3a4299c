package io.mbody360.tracker.track.presenters;

import android.content.Context;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBSupplementDayEntry;
import io.mbody360.tracker.track.views.TrackSupplementsView;
import io.mbody360.tracker.utils.UrlUtils;
import io.mbody360.tracker.workers.tracking.SupplementTrackingWorker;

import java.util.Collections;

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

    /**
     * Marks the supplement taken (stores its day entry) or not taken (deletes it).
     */
    public void toggleSupplement(EMBSupplementDayEntry entry) {
        save(() -> {
            if (entry.id == null) model.saveSupplements(Collections.singletonList(entry));
            else entry.delete(model.db);
        }, SupplementTrackingWorker::scheduleJob);
    }
}
