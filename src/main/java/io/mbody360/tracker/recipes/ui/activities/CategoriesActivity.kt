package io.mbody360.tracker.recipes.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.recipes.RecipesModule
import io.mbody360.tracker.recipes.ui.fragments.RecipesFragment
import io.mbody360.tracker.recipes.ui.fragments.RecipesFragment.RecipeFragmentType
import io.mbody360.tracker.recipes.ui.presenters.RecipesPresenter
import io.mbody360.tracker.recipes.ui.views.RecipesView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.views.ViewModifier
import javax.inject.Inject
import javax.inject.Named

/** The plan's recipes: by category, and by plan day when the plan has recipe days. */
class CategoriesActivity : BaseActivity(), RecipesView {

    @Inject
    lateinit var presenter: RecipesPresenter

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    private lateinit var tabs: TabLayout
    private var containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { containerId = it.getInt("containerId", containerId) }
        MBodyApplication[this].appComponent().plus(RecipesModule()).inject(this)
        tabs = TabLayout(this).apply { visibility = View.GONE }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(FrameLayout(this@CategoriesActivity).apply { id = containerId },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.tag as RecipeFragmentType)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (savedInstanceState == null) show(RecipeFragmentType.CATEGORY)
        presenter.bindView(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("containerId", containerId)
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun showTabs(hasRecipeDays: Boolean) {
        if (!hasRecipeDays || tabs.tabCount > 0) return
        tabs.addTab(tabs.newTab().setText(R.string.recipes_categories).setTag(RecipeFragmentType.CATEGORY), true)
        tabs.addTab(tabs.newTab().setText(R.string.recipes_days).setTag(RecipeFragmentType.DAY), false)
        tabs.visibility = View.VISIBLE
    }

    private fun show(type: RecipeFragmentType) {
        supportFragmentManager.beginTransaction().replace(containerId, RecipesFragment.newInstance(type)).commit()
    }
}
