/*
 * onCreate reads the day number, injects through appComponent().plus(TrackModule(dayNumber)),
 * wires MedicationSelectionController into the RecyclerView and asks the presenter to load
 * products. The presenter answers through setProducts. The result starts as canceled and becomes
 * OK only from the controller's pick callback.
 */
package io.mbody360.tracker.track.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.PurchasedMedication
import io.mbody360.tracker.db.model.EMBRecommendedMedication
import io.mbody360.tracker.main.others.MedicationHelper
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.adapters.MedicationSelectionController
import io.mbody360.tracker.track.fragments.RecommendedProductsFragment
import io.mbody360.tracker.track.presenters.MedicationSelectionPresenter
import io.mbody360.tracker.track.views.MedicationSelectionView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.other.InputHelper

import javax.inject.Inject

/**
 * Picks one of the client's purchased products for a medication entry; the chosen product's id is
 * the result (EXTRA_PRODUCT_ID). The plan's recommended products are listed below them.
 */
class MedicationSelectionActivity : BaseActivity(), MedicationSelectionView {

    @Inject
    lateinit var presenter: MedicationSelectionPresenter
    @Inject
    lateinit var urlCreator: UrlCreator
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var inputHelper: InputHelper
    @Inject
    lateinit var unitSystem: EMBUnitSystem
    @Inject
    lateinit var medicationHelper: MedicationHelper

    private lateinit var controller: MedicationSelectionController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields -1, which is passed unchanged to both TrackModule and
        // RecommendedProductsFragment.
        val dayNumber = intent.getIntExtra(TrackBaseActivity.EXTRA_DAY_NUMBER, -1)
        // Injection must precede the controller, which reads the lateinit inputHelper and
        // unitSystem; reading them unset would throw.
        MBodyApplication[this].appComponent().plus(TrackModule(dayNumber)).inject(this)
        setContentView(R.layout.activity_medication_products)
        // This callback runs only later, on a pick, so it overrides the RESULT_CANCELED set
        // further down.
        controller = MedicationSelectionController(inputHelper, unitSystem) { id ->
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PRODUCT_ID, id))
            finish()
        }
        findViewById<RecyclerView>(R.id.products_list).apply {
            layoutManager = LinearLayoutManager(this@MedicationSelectionActivity)
            adapter = controller.adapter
        }
        findViewById<View>(R.id.products_add).visibility = View.GONE
        // Added only on first creation, because after recreation the FragmentManager restores the
        // fragment and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.products_recommended, RecommendedProductsFragment.newInstance(dayNumber)).commit()
        // Default result, so leaving without a pick reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        // The view is bound before loadProducts so the presenter has a target for setProducts.
        presenter.bindView(this)
        presenter.loadProducts()
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun setProducts(purchased: List<PurchasedMedication>, recommended: List<EMBRecommendedMedication>) {
        // Only purchased items become selectable rows; recommended products appear through the
        // fragment in products_recommended.
        controller.setData(purchased)
    }

    companion object {
        const val EXTRA_PRODUCT_ID = "productId"
    }
}
