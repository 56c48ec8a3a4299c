/*
 * Builds a header or plan model, applies the caller's setup block to it, then adds it to this
 * controller.
 */
package io.mbody360.tracker.planselection.models

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.headerView(modelInitializer: HeaderViewModelBuilder.() -> Unit) {
    HeaderViewModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.planView(modelInitializer: PlanViewModelBuilder.() -> Unit) {
    PlanViewModel_().apply(modelInitializer).addTo(this)
}
