/*
 * Shows the shop list that ShopListPresenter provides in a full-screen WebView, after
 * HtmlFormatter has rewritten the HTML. The presenter is bound in onCreate and unbound in
 * onDestroy.
 */
package io.mbody360.tracker.more.ui.activities

import android.os.Bundle
import android.webkit.WebView
import com.squareup.picasso.Picasso
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.more.ui.ShopListModule
import io.mbody360.tracker.more.ui.presenter.ShopListPresenter
import io.mbody360.tracker.more.ui.views.ShopListView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.formatters.HtmlFormatter
import io.mbody360.tracker.ui.views.ViewModifier
import javax.inject.Inject
import javax.inject.Named

/** The plan's shop list as HTML, its items ticked off as checkboxes. */
class ShopListActivity : BaseActivity(), ShopListView {

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    @Inject
    lateinit var presenter: ShopListPresenter

    @Inject
    lateinit var formatter: HtmlFormatter

    @Inject
    lateinit var picasso: Picasso

    /**
     * Created in onCreate before bindView, so showShopList can use it from then on.
     */
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[this].appComponent().plus(ShopListModule()).inject(this)
        webView = WebView(this)
        setContentView(webView)
        presenter.bindView(this)
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun showShopList(html: String) {
        // With a null base URL the page loads as about:blank, so relative links and images cannot
        // resolve against any server. The content is read as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, formatter.format(html), "text/html", "UTF-8", null)
    }
}
