/*
 * Loads the recommended products on the io thread and hands them to the view on the main thread
 * when one is still bound. The subscription ends when the view unbinds, and a failure is only
 * logged; dayNumber serves only that log message.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBRecommendedMedication;
import io.mbody360.tracker.track.views.RecommendedProductsView;
import io.mbody360.tracker.ui.presenters.Presenter;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Loads the products the plan recommends.
 */
public class RecommendedProductsPresenter extends Presenter<RecommendedProductsView> {
    private final int dayNumber;
    private final TrackModel model;

    public RecommendedProductsPresenter(int dayNumber, TrackModel model) {
        this.dayNumber = dayNumber;
        this.model = model;
    }

    public void loadProducts() {
        // getRecommendedProducts takes no plan or day, so the list does not depend on dayNumber.
        unsubscribeOnUnbindView(Observable.fromCallable(() -> model.getRecommendedProducts().toBlocking().first())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(products -> {
                RecommendedProductsView view = view();
                if (view != null) view.setProducts(products);
            }, e -> Timber.e(e, "Could not load products for day %d", dayNumber)));
    }
}
