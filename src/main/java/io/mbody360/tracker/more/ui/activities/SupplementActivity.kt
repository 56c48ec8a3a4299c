/*
 * Loads one supplement through SupplementPresenter, using the id in the launching intent, and
 * shows it as a SupplementDetailHeader above a WebView description inside one scroll view.
 * showSupplement fills the header and formats prices with the default locale's currency. It passes
 * to setBuy whether a shop URL exists, and wires Buy to open RecommendedProductsDialogFragment
 * with that URL.
 */
package io.mbody360.tracker.more.ui.activities

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.db.model.EMBPlanDaySupplement
import io.mbody360.tracker.main.MainModule
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment
import io.mbody360.tracker.more.ui.models.SupplementDetailHeader
import io.mbody360.tracker.more.ui.presenter.SupplementPresenter
import io.mbody360.tracker.more.ui.views.SupplementView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.views.ViewModifier
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Named

/** One supplement (extra "id", its local id): picture, name, dosage, prices and Buy, then its description. */
class SupplementActivity : BaseActivity(), SupplementView {

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    @Inject
    lateinit var presenter: SupplementPresenter

    lateinit var header: SupplementDetailHeader
    lateinit var description: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[this].appComponent().plus(MainModule()).inject(this)
        header = SupplementDetailHeader(this)
        description = WebView(this)
        setContentView(NestedScrollView(this).apply {
            addView(LinearLayout(this@SupplementActivity).apply {
                orientation = LinearLayout.VERTICAL
                addView(header)
                addView(description)
            })
        })
        presenter.bindView(this)
        // A missing extra loads id -1. bindView comes first so the presenter has a view to report
        // to.
        presenter.load(intent.getLongExtra(EXTRA_ID, -1L))
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun showSupplement(
        supplement: EMBPlanDaySupplement,
        descriptionHtml: String,
        eCommerceUrl: String?,
        unavailableSupplements: String?
    ) {
        title = supplement.name
        // Default-locale currency format; for example, 19.5 shows as $19.50 under a US locale.
        val currency = NumberFormat.getCurrencyInstance()
        header.setPicture(supplement.imageUrl)
        // A null name shows as an empty string here, while the title above is set to null as it
        // is.
        header.setName(supplement.name ?: "")
        header.setMeals(supplement.dosage)
        // A missing price passes null instead of a formatted string.
        header.setMsrp(supplement.msrp?.let { currency.format(it) })
        header.setSalePrice(supplement.salePrice?.let { currency.format(it) })
        header.setBuy(!eCommerceUrl.isNullOrEmpty())
        header.setBuyListener {
            // The listener captures the URL and text of this call, so a later showSupplement
            // replaces them with new values.
            RecommendedProductsDialogFragment.newInstance(eCommerceUrl, unavailableSupplements, SupplementPresenter.SOURCE)
                .show(supportFragmentManager, "recommended_products")
        }
        description.loadDataWithBaseURL(null, descriptionHtml, "text/html", "UTF-8", null)
    }

    companion object {
        const val EXTRA_ID = "id"
    }
}
