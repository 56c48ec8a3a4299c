package io.mbody360.tracker.more.ui.views

import io.mbody360.tracker.db.model.EMBPlanDaySupplement

/** The plan's supplements, and the shop link (with UrlUtils' parameters) when the plan has one. */
interface SupplementsView {
    fun showSupplements(items: List<EMBPlanDaySupplement>, eCommerceUrl: String?, unavailableSupplements: String?)
}
