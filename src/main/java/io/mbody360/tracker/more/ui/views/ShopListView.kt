package io.mbody360.tracker.more.ui.views

/** The plan's shop list, as one HTML page. */
interface ShopListView {
    fun showShopList(html: String)
}
