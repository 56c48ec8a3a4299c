/*
 * Shows the plan tab as a vertical LinearLayout built in code, with a logo header fixed at index 0
 * and one row per plan section beneath it. After onCreateView binds the fragment to
 * PlanFragmentPresenter, each showPlan call clears the old rows. It then adds the daily guides row
 * plus one row for each flag that is true. A row only starts its activity, with no extras. The
 * nested subcomponent and module let Dagger build the presenter from UserModel.
 */
package io.mbody360.tracker.main.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.databinding.PlanFragmentHeaderBinding
import io.mbody360.tracker.databinding.PlanFragmentListItemBinding
import io.mbody360.tracker.main.ui.activities.PlanActivity
import io.mbody360.tracker.main.ui.activities.VideosActivity
import io.mbody360.tracker.main.ui.presenters.PlanFragmentPresenter
import io.mbody360.tracker.main.ui.views.PlanFragmentView
import io.mbody360.tracker.more.ui.activities.ShopListActivity
import io.mbody360.tracker.more.ui.activities.SupplementsActivity
import io.mbody360.tracker.recipes.ui.activities.CategoriesActivity
import io.mbody360.tracker.ui.fragments.BaseFragment
import javax.inject.Inject

/**
 * The plan tab: the plan's daily guides (PlanActivity) and, when the plan has any, its videos
 * (VideosActivity), shop list (ShopListActivity), recipes (CategoriesActivity) and supplements (SupplementsActivity).
 */
class PlanFragment : BaseFragment(), PlanFragmentView {

    @Inject
    lateinit var presenter: PlanFragmentPresenter

    /**
     * The tab's root layout; non-null only while the view exists, so showPlan after onDestroyView
     * returns early.
     */
    private var rows: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[requireContext()].appComponent().plus(PlanFragmentModule()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The header's root takes the logo directly and is added as child 0, which showPlan never
        // removes.
        layout.addView(PlanFragmentHeaderBinding.inflate(inflater, layout, false).root.apply {
            setImageResource(R.drawable.app_splash_logo)
        })
        rows = layout
        // Bound after rows is set, so a showPlan during binding has a layout to fill.
        presenter.bindView(this)
        return layout
    }

    override fun onDestroyView() {
        presenter.unbindView(this)
        rows = null
        super.onDestroyView()
    }

    override fun showPlan(planName: String?, hasVideos: Boolean, hasShopList: Boolean, hasRecipes: Boolean, hasSupplements: Boolean) {
        val layout = rows ?: return
        // Removes every row after the header so repeated calls don't stack rows: with the header
        // plus 3 rows, childCount is 4 and views 1 to 3 go; with only the header nothing is
        // removed.
        layout.removeViews(1, layout.childCount - 1)
        // The daily guides row is always added; the others follow in this fixed order.
        addRow(layout, R.drawable.ic_select_plan, R.string.plan_daily_guides, PlanActivity::class.java)
        if (hasVideos) addRow(layout, R.drawable.ic_tour, R.string.videos, VideosActivity::class.java)
        if (hasShopList) addRow(layout, R.drawable.ic_documents, R.string.plan_shop_list, ShopListActivity::class.java)
        if (hasRecipes) addRow(layout, R.drawable.ic_track_nutrition, R.string.plan_recipes, CategoriesActivity::class.java)
        if (hasSupplements) addRow(layout, R.drawable.ic_track_supplements, R.string.more_supplements, SupplementsActivity::class.java)
    }

    private fun addRow(layout: LinearLayout, @DrawableRes icon: Int, @StringRes text: Int, screen: Class<*>) {
        // Inflated against layout for its layout params but not attached; addView below adds it.
        val row = PlanFragmentListItemBinding.inflate(layoutInflater, layout, false)
        row.icon.setImageResource(icon)
        row.text.setText(text)
        row.listItem.setOnClickListener { startActivity(Intent(requireContext(), screen)) }
        layout.addView(row.root)
    }

    @Subcomponent(modules = [PlanFragmentModule::class])
    interface PlanFragmentComponent {
        fun inject(fragment: PlanFragment)
    }

    @Module
    class PlanFragmentModule {
        @Provides
        fun provideNewPlanPresenter(model: UserModel): PlanFragmentPresenter = PlanFragmentPresenter(model)
    }
}
