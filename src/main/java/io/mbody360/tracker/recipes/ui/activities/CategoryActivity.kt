package io.mbody360.tracker.recipes.ui.activities

import android.os.Bundle
import android.webkit.WebView
import com.squareup.picasso.Picasso
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.recipes.RecipesModule
import io.mbody360.tracker.recipes.ui.presenters.CategoryPresenter
import io.mbody360.tracker.recipes.ui.views.CategoryView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.views.ViewModifier
import javax.inject.Inject
import javax.inject.Named

/**
 * A recipe category's recipes as HTML. Extras from RecipesFragment: "id" (Long), "title", "image", "type".
 */
open class CategoryActivity : BaseActivity(), CategoryView {

    @Inject
    lateinit var presenter: CategoryPresenter

    @Inject
    lateinit var picasso: Picasso

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        title = intent.getStringExtra("title")
        webView = WebView(this)
        setContentView(webView)
        presenter.bindView(this)
        load(intent.getLongExtra("id", -1L))
    }

    protected open fun inject() = MBodyApplication[this].appComponent().plus(RecipesModule()).inject(this)

    protected open fun load(id: Long) = presenter.loadCategory(id)

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun showRecipes(html: String) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
