/*
 * Receives the list of purchased products to show.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.entity.relations.PurchasedMedication;

import java.util.List;

public interface MyProductsView {
    void setProducts(List<PurchasedMedication> products);
}
