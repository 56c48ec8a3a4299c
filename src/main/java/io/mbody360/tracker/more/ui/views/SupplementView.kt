package io.mbody360.tracker.more.ui.views

import io.mbody360.tracker.db.model.EMBPlanDaySupplement

/** One supplement: its header and its description as HTML; eCommerceUrl is null when there is no shop. */
interface SupplementView {
    fun showSupplement(supplement: EMBPlanDaySupplement, descriptionHtml: String, eCommerceUrl: String?, unavailableSupplements: String?)
}
