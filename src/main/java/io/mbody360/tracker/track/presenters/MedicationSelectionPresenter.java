/*
 * Loads two lists on the io thread and hands both to the selection view on the main thread. One is
 * the purchased products that getPurchasedProducts returns for the current plan with false as its
 * first flag; the other is the recommended products. The subscription is released when the view
 * unbinds, and a failure is only logged with the day number.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.PurchasedMedication;
import io.mbody360.tracker.db.model.EMBRecommendedMedication;
import io.mbody360.tracker.track.views.MedicationSelectionView;
import io.mbody360.tracker.ui.presenters.Presenter;

import java.util.List;

import kotlin.Pair;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Loads the purchased (not deleted) and the recommended products of the current plan.
 */
public class MedicationSelectionPresenter extends Presenter<MedicationSelectionView> {
    private final int dayNumber;
    private final TrackModel model;

    public MedicationSelectionPresenter(int dayNumber, TrackModel model) {
        this.dayNumber = dayNumber;
        this.model = model;
    }

    public void loadProducts() {
        // Both lists are read blockingly in one callable so the view gets them together in a
        // single Pair. The plan comes from getCurrent, also read blockingly.
        unsubscribeOnUnbindView(Observable.fromCallable(() -> new Pair<List<PurchasedMedication>, List<EMBRecommendedMedication>>(
                model.getPurchasedProducts(false, model.getCurrent().toBlocking().first().getPlan()).toBlocking().first(),
                model.getRecommendedProducts().toBlocking().first()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> {
                MedicationSelectionView view = view();
                if (view != null) view.setProducts(data.getFirst(), data.getSecond());
            }, e -> Timber.e(e, "Could not load products for day %d", dayNumber)));
    }
}
