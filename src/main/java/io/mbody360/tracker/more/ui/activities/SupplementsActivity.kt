/*
 * Lists the supplements that SupplementsPresenter delivers in a RecyclerView taking the space
 * above a Buy button. showSupplements replaces the list and shows Buy only when there is a shop
 * URL. It also rebinds Buy to open RecommendedProductsDialogFragment with that URL and the
 * unavailable-supplements text. Tapping a row starts SupplementActivity with the supplement's id
 * under SupplementActivity.EXTRA_ID.
 */
package io.mbody360.tracker.more.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBPlanDaySupplement
import io.mbody360.tracker.main.MainModule
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment
import io.mbody360.tracker.more.ui.presenter.SupplementsPresenter
import io.mbody360.tracker.more.ui.views.SupplementsView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.views.ViewModifier
import javax.inject.Inject
import javax.inject.Named

/** The plan's supplements; a row opens its detail, and Buy opens the shop through the recommended-products dialog. */
class SupplementsActivity : BaseActivity(), SupplementsView {

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    @Inject
    lateinit var presenter: SupplementsPresenter

    /**
     * Backing list for the adapter; its contents change only in showSupplements.
     */
    private val items = mutableListOf<EMBPlanDaySupplement>()
    private lateinit var buy: Button

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // A plain holder around item_text_1; each bind looks up its TextView again.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_text_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val supplement = items[position]
            holder.itemView.findViewById<TextView>(R.id.text).text = supplement.name
            // The listener is set on every bind, so a recycled row opens the supplement it
            // currently shows.
            holder.itemView.setOnClickListener { openSupplement(supplement) }
        }

        override fun getItemCount() = items.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[this].appComponent().plus(MainModule()).inject(this)
        title = getString(R.string.more_supplements)
        // Buy stays hidden until showSupplements reports a shop URL.
        buy = Button(this).apply { visibility = View.GONE; setText(R.string.buy) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(this@SupplementsActivity).apply {
                layoutManager = LinearLayoutManager(this@SupplementsActivity)
                adapter = this@SupplementsActivity.adapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buy)
        })
        presenter.bindView(this)
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun showSupplements(items: List<EMBPlanDaySupplement>, eCommerceUrl: String?, unavailableSupplements: String?) {
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
        // An empty URL hides Buy just as null does.
        buy.visibility = if (eCommerceUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        buy.setOnClickListener {
            RecommendedProductsDialogFragment.newInstance(eCommerceUrl, unavailableSupplements, SupplementsPresenter.SOURCE)
                .show(supportFragmentManager, "recommended_products")
        }
    }

    private fun openSupplement(supplement: EMBPlanDaySupplement) {
        // SupplementActivity reads this extra as a Long and falls back to -1.
        startActivity(Intent(this, SupplementActivity::class.java).putExtra(SupplementActivity.EXTRA_ID, supplement.id))
    }
}
