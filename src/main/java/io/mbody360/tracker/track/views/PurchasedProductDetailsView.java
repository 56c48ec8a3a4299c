/*
 * Callbacks through which a presenter shows one purchased product and its delivery methods. They
 * also tell the screen whether the product can be deleted, that it was deleted, or that something
 * failed.
 */
package io.mbody360.tracker.track.views;

import android.content.Context;

import io.mbody360.tracker.db.entity.relations.PurchasedMedication;
import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod;

import java.util.List;

/**
 * Screen of one purchased product (PurchasedProductDetailsPresenter).
 */
public interface PurchasedProductDetailsView {
    Context getContext();

    void notifyChange();

    void setDeliveryMethods(List<EMBMedicationDeliveryMethod> deliveryMethods);

    void setProduct(PurchasedMedication product);

    void productDeletable(Long id);

    void productNotDeletable();

    void productDeleted();

    void onError();
}
