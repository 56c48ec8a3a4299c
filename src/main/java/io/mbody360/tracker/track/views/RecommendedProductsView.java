/*
 * Screen contract that receives the list of recommended medications to display.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBRecommendedMedication;

import java.util.List;

public interface RecommendedProductsView {
    void setProducts(List<EMBRecommendedMedication> products);
}
