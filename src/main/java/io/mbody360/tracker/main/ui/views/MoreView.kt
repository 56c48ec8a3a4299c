package io.mbody360.tracker.main.ui.views

/** MoreFragment as MorePresenter sees it: the flags that decide MoreAdapter's rows. */
interface MoreView {
    fun showItems(hasClientDocuments: Boolean, hasMedication: Boolean, hasCannabis: Boolean,
                  hasSeveralTracks: Boolean, hasIntermittentFasting: Boolean)
}
