/*
 * Lists the client's purchased products in a RecyclerView driven by MedicationSelectionController,
 * next to two child fragments. MedicationSelectionPresenter delivers the lists through
 * setProducts. A lazily built PurchasedProductDetailsPresenter loads one product, either for a
 * tapped id or for -1 from the add button, and answers through setProduct, which opens the edit
 * dialog. Delivery methods arrive on their own through setDeliveryMethods and are kept for the
 * next dialog. notifyChange reloads both this list and MyProductsFragment's list.
 */
package io.mbody360.tracker.main.ui.activities

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.TrackModel
import io.mbody360.tracker.db.entity.relations.PurchasedMedication
import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod
import io.mbody360.tracker.db.model.EMBRecommendedMedication
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.activities.TrackBaseActivity
import io.mbody360.tracker.track.adapters.MedicationSelectionController
import io.mbody360.tracker.track.fragments.MyProductsFragment
import io.mbody360.tracker.track.fragments.RecommendedProductsFragment
import io.mbody360.tracker.track.presenters.MedicationSelectionPresenter
import io.mbody360.tracker.track.presenters.PurchasedProductDetailsPresenter
import io.mbody360.tracker.track.views.MedicationSelectionView
import io.mbody360.tracker.track.views.PurchasedProductDetailsView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.dialogs.NewProductDialog
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.SharedPrefsConstants

import javax.inject.Inject

/**
 * The client's purchased products: a tap opens one in NewProductDialog, "add new" creates one.
 * Below them, all the client's products (MyProductsFragment) and the plan's recommended ones.
 * Products are saved through PurchasedProductDetailsPresenter, which schedules their upload.
 */
class MedicationProductsActivity : BaseActivity(), MedicationSelectionView, PurchasedProductDetailsView {

    @Inject
    lateinit var presenter: MedicationSelectionPresenter
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var urlCreator: UrlCreator
    @Inject
    lateinit var unitSystem: EMBUnitSystem

    /**
     * Built on first access, which is the bindView call in onCreate after injection. It wraps the
     * application component's UserModel in a new TrackModel instead of using an injected
     * presenter.
     */
    private val detailsPresenter by lazy {
        PurchasedProductDetailsPresenter(TrackModel(MBodyApplication[this].appComponent().userModel()))
    }
    /**
     * Assigned in onCreate before either presenter is bound, so the view callbacks that touch it
     * always find it initialised.
     */
    private lateinit var controller: MedicationSelectionController
    /**
     * Stays empty until setDeliveryMethods is called, so a dialog opened before then gets an empty
     * list.
     */
    private var deliveryMethods: List<EMBMedicationDeliveryMethod> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when the starting Intent carries no day number. The same value goes to
        // TrackModule and to both fragments.
        val dayNumber = intent.getIntExtra(TrackBaseActivity.EXTRA_DAY_NUMBER, -1)
        // Injection has to come before the code below, because presenter, unitSystem, picasso and
        // urlCreator are lateinit.
        MBodyApplication[this].appComponent().plus(TrackModule(dayNumber)).inject(this)
        setContentView(R.layout.activity_medication_products)
        // The InputHelper takes the stored unit-system preference. The tap callback passes the
        // product id to detailsPresenter, whose answer comes back in setProduct.
        controller = MedicationSelectionController(
            InputHelper(MBodyApplication[this].appComponent().rxSharedPreferences().getString(SharedPrefsConstants.UNIT_SYSTEM_KEY)),
            unitSystem) { id ->
            detailsPresenter.loadProduct(id)
        }
        findViewById<RecyclerView>(R.id.products_list).apply {
            layoutManager = LinearLayoutManager(this@MedicationProductsActivity)
            adapter = controller.adapter
        }
        // The add button asks for id -1L. The product that comes back goes through the same
        // setProduct dialog as a tapped one.
        findViewById<android.view.View>(R.id.products_add).setOnClickListener { detailsPresenter.loadProduct(-1L) }
        // Runs only on first creation. After a configuration change the FragmentManager restores
        // both fragments itself, so adding them again would stack duplicates.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.products_mine, MyProductsFragment.newInstance(dayNumber))
            .add(R.id.products_recommended, RecommendedProductsFragment.newInstance(dayNumber)).commit()
        // Each presenter is bound before its first load call, and onDestroy undoes both bindings.
        presenter.bindView(this)
        presenter.loadProducts()
        detailsPresenter.bindView(this)
        detailsPresenter.init()
    }

    override fun onDestroy() {
        // Both presenters are unbound before super.onDestroy, so neither keeps a reference to this
        // activity afterwards.
        presenter.unbindView(this)
        detailsPresenter.unbindView(this)
        super.onDestroy()
    }

    override fun getContext(): Context = this

    override fun setProducts(purchased: List<PurchasedMedication>, recommended: List<EMBRecommendedMedication>) {
        controller.setData(purchased)
    }

    override fun setDeliveryMethods(deliveryMethods: List<EMBMedicationDeliveryMethod>) {
        this.deliveryMethods = deliveryMethods
    }

    override fun setProduct(product: PurchasedMedication) {
        // Creates a new dialog for each product and hands it the cached delivery methods, the URL
        // creator and Picasso before filling in its data.
        val dialog = NewProductDialog(this, R.style.CustomDialog_Normal, false, unitSystem)
        dialog.deliveryMethod = deliveryMethods
        dialog.urlCreator = urlCreator
        dialog.picasso = picasso
        // The first argument is true only when the product already has a stored id. The three
        // trailing callbacks do nothing, because saving happens in the positive-button listener
        // below.
        dialog.setData(product.purchasedMedication?.id != null, product, {}, {}, { _, _ -> })
        dialog.initializeWithTitle(getString(R.string.name_product))
        dialog.showPositiveButtonWithText(getString(R.string.save))
        dialog.setPositiveButtonListener {
            // Sends the edited medication to detailsPresenter and then closes the dialog. A failed
            // save comes back through onError as a toast.
            detailsPresenter.updateMedicationChanges(dialog.getMedication().purchasedMedication)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun notifyChange() {
        presenter.loadProducts()
        (supportFragmentManager.findFragmentById(R.id.products_mine) as? MyProductsFragment)?.presenter?.loadProducts()
    }

    /**
     * A product cleared for deletion is deleted by detailsPresenter, and productDeleted then
     * reloads the list.
     */
    override fun productDeletable(id: Long) = detailsPresenter.deleteProduct(id)

    override fun productNotDeletable() {
    }

    override fun productDeleted() = presenter.loadProducts()

    override fun onError() {
        Toast.makeText(this, R.string.save_error, Toast.LENGTH_SHORT).show()
    }
}
