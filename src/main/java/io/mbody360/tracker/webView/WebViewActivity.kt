package io.mbody360.tracker.webView

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.views.ViewModifier
import javax.inject.Inject
import javax.inject.Named

/**
 * A page in the app: the "html" extra shown as is (a plan day's notes), or else the page at the
 * "url" extra (the terms and privacy pages, whose addresses the "tos_url" and "privacy_policy_url"
 * settings hold). "title" titles the screen.
 */
class WebViewActivity : BaseActivity() {

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[this].appComponent().inject(this)
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        val web = WebView(this)
        web.webViewClient = WebViewClient()
        setContentView(web)
        val html = intent.getStringExtra(EXTRA_HTML)
        if (html != null) {
            web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        } else {
            intent.getStringExtra(EXTRA_URL)?.let { web.loadUrl(it) }
        }
    }

    companion object {
        const val EXTRA_HTML = "html"
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
    }
}
