/*
 * Backs a purchased-medication details screen. init loads the delivery methods, and loadProduct
 * shows a stored product or a newly created one when the lookup yields null. Saving, the deletion
 * check and deleting run model calls on the io scheduler and deliver results on the main thread.
 * validateDeletion reports a product as deletable only when it has no entries. Successful saves
 * and deletes schedule a PurchaseTrackingWorker job. Most errors are only logged; init alone
 * reports them to the view.
 */
package io.mbody360.tracker.track.presenters;

import android.util.Log;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBPurchasedMedication;
import io.mbody360.tracker.track.views.PurchasedProductDetailsView;
import io.mbody360.tracker.ui.presenters.Presenter;
import io.mbody360.tracker.workers.tracking.PurchaseTrackingWorker;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchasedProductDetailsPresenter extends Presenter<PurchasedProductDetailsView> {

    private final TrackModel model;

    public PurchasedProductDetailsPresenter(TrackModel model) {
        this.model = model;
    }

    public void updateMedicationChanges(EMBPurchasedMedication savedMedication) {
        if (savedMedication != null) {
            // The view is read once before the save and reused in the completion callback.
            PurchasedProductDetailsView view = view();
            Observable.just(savedMedication)
                .map(item -> {
                    // Saves on io. The null is just a signal; if the save throws, onCompleted
                    // never runs, so neither notifyChange nor the job happens.
                    model.savePurchasedMedication(item);
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m -> {
                }, e -> Log.e("Purchased product", e.getMessage()), () -> {
                    if (view != null) {
                        view.notifyChange();
                        PurchaseTrackingWorker.scheduleJob(view.getContext());
                    }
                });
        }
    }

    public void init() {
        Observable.just(model)
            .flatMap(TrackModel::getDeliveryMethods)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> {
                PurchasedProductDetailsView view = view();
                if (view != null) view.setDeliveryMethods(list);
            },
            e -> {
                PurchasedProductDetailsView view = view();
                if (view != null) view.onError();
            });
    }

    public void loadProduct(long id) {
        Observable.just(model)
            .flatMap(model -> model.getPurchasedProduct(id))
            .flatMap(medication -> {
                // A null product means nothing is stored under that id, so a freshly created
                // medication is shown instead.
                if (medication == null)
                    return model.createPurchasedMedication();
                return Observable.just(medication);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(medication -> {
                PurchasedProductDetailsView view = view();
                if (view != null) view.setProduct(medication);
            }, e -> Log.e("Purchased product", e.getMessage()));
    }

    public void validateDeletion(Long id) {
        Observable.just(model)
            .flatMap(model -> model.getPurchasedProductEntries(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> {
                PurchasedProductDetailsView view = view();
                // An empty entry list leads to productDeletable(id); any entry at all leads to
                // productNotDeletable.
                if (view != null)
                    if (list.isEmpty())
                        view.productDeletable(id);
                    else
                        view.productNotDeletable();
            }, e -> Log.e("Purchased product", e.getMessage()));
    }

    public void deleteProduct(Long id) {
        Observable.just(model)
            .map(model -> {
                // Removal runs on the io thread; the null return only drives productDeleted.
                model.removePurchasedProduct(id);
                return null;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(m -> {
                PurchasedProductDetailsView view = view();
                if (view != null) view.productDeleted();
            }, e -> Log.e("Purchased product", e.getMessage()), () -> {
                // Runs after productDeleted and only when removal did not throw.
                PurchasedProductDetailsView view = view();
                if (view != null)
                    PurchaseTrackingWorker.scheduleJob(view.getContext());
            });
    }
}
