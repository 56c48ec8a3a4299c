package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.entity.relations.PurchasedMedication;
import io.mbody360.tracker.db.model.EMBRecommendedMedication;

import java.util.List;

/**
 * Lists the client's purchased products and the plan's recommended ones.
 */
public interface MedicationSelectionView {
    void setProducts(List<PurchasedMedication> purchased, List<EMBRecommendedMedication> recommended);
}
