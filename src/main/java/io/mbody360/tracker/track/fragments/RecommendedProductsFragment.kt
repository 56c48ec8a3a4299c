/*
 * Lists the products the plan recommends, each row opening that product's details screen. onCreate
 * injects the presenter through a TrackModule for the day number in the arguments. Once the view
 * exists, the fragment binds to the presenter and asks it to load products. The presenter answers
 * through setProducts, which rebuilds every row of the single TextRowsAdapter with a tap action.
 * The view unbinds from the presenter when it is destroyed.
 */
package io.mbody360.tracker.track.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.db.model.EMBRecommendedMedication
import io.mbody360.tracker.main.ui.activities.RecommendedProductDetailsActivity
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.activities.TrackBaseActivity
import io.mbody360.tracker.track.adapters.TextRowsAdapter
import io.mbody360.tracker.track.presenters.RecommendedProductsPresenter
import io.mbody360.tracker.track.views.RecommendedProductsView
import io.mbody360.tracker.ui.fragments.BaseFragment

import javax.inject.Inject

/**
 * The products the plan recommends; a row opens the product's details.
 */
class RecommendedProductsFragment : BaseFragment(), RecommendedProductsView {

    @Inject
    lateinit var presenter: RecommendedProductsPresenter

    /**
     * Created once per fragment, so a recreated view reattaches to the same adapter.
     */
    private val adapter = TextRowsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dayNumber = requireArguments().getInt(TrackBaseActivity.EXTRA_DAY_NUMBER)
        MBodyApplication[requireContext()].appComponent().plus(TrackModule(dayNumber)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        // Binding comes first, so setProducts can reach this view when loading finishes.
        presenter.loadProducts()
    }

    override fun onDestroyView() {
        presenter.unbindView(this)
        super.onDestroyView()
    }

    override fun setProducts(products: List<EMBRecommendedMedication>) {
        // Each row's action captures its own product, so a tap opens
        // RecommendedProductDetailsActivity with that product's id under EXTRA_ID. A missing name
        // shows as empty text. Rows have no long-press action and are never checked.
        adapter.rows = products.map { product ->
            TextRowsAdapter.Row(product.name.orEmpty(), onClick = {
                startActivity(Intent(requireContext(), RecommendedProductDetailsActivity::class.java)
                    .putExtra(RecommendedProductDetailsActivity.EXTRA_ID, product.id))
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(dayNumber: Int) = RecommendedProductsFragment().apply {
            // onCreate requires this argument to build the TrackModule.
            arguments = Bundle().apply { putInt(TrackBaseActivity.EXTRA_DAY_NUMBER, dayNumber) }
        }
    }
}
