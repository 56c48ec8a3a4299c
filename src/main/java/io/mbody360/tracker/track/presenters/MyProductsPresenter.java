/*
 * Loads, on the io thread, the purchased products that getPurchasedProducts returns for the
 * current plan with true as its first flag. It shows them on the main thread if a view is still
 * bound. The subscription ends when the view unbinds; errors are only logged with the day number,
 * which is used for nothing else.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.PurchasedMedication;
import io.mbody360.tracker.track.views.MyProductsView;
import io.mbody360.tracker.ui.presenters.Presenter;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Loads the client's purchased products, deleted ones included.
 */
public class MyProductsPresenter extends Presenter<MyProductsView> {
    private final int dayNumber;
    private final TrackModel model;

    public MyProductsPresenter(int dayNumber, TrackModel model) {
        this.dayNumber = dayNumber;
        this.model = model;
    }

    public void loadProducts() {
        unsubscribeOnUnbindView(Observable.fromCallable(() -> model.getPurchasedProducts(true, model.getCurrent().toBlocking().first().getPlan()).toBlocking().first())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(products -> {
                MyProductsView view = view();
                if (view != null) view.setProducts(products);
            }, e -> Timber.e(e, "Could not load products for day %d", dayNumber)));
    }
}
