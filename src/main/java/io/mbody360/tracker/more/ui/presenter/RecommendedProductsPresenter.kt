package io.mbody360.tracker.more.ui.presenter

import io.mbody360.tracker.utils.FirebaseEventsLogger

/** Logs whether the user went on to the shop from RecommendedProductsDialogFragment, with where it was opened. */
class RecommendedProductsPresenter(private val firebaseEventsLogger: FirebaseEventsLogger) {

    fun logConfirmSupplementBuyEvent(source: String) = firebaseEventsLogger.logConfirmSupplementBuy(source)

    fun logCancelSupplementBuyEvent(source: String) = firebaseEventsLogger.logCancelSupplementBuy(source)
}
