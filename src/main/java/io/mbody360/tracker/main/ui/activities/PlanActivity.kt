/*
 * Shows the daily plan guides as a list and opens a tapped day's HTML on a web view screen.
 * onCreate injects through a subcomponent built from PlanModule, sets up the RecyclerView with
 * PlanAdapter, then binds itself to the presenter and asks it to load. The presenter answers
 * through setDays and showDay. Row taps arrive in onPlayDayClicked and are passed to the
 * presenter. Binding in onCreate is paired with unbinding in onDestroy.
 */
package io.mbody360.tracker.main.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.databinding.ActivityPlanBinding
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.main.ui.adapters.PlanAdapter
import io.mbody360.tracker.main.ui.fragments.model.PlanDay
import io.mbody360.tracker.main.ui.presenters.PlanPresenter
import io.mbody360.tracker.main.ui.views.PlanView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.formatters.HtmlFormatter
import io.mbody360.tracker.ui.other.DividerItemDecoration
import io.mbody360.tracker.ui.views.ViewModifier
import io.mbody360.tracker.webView.WebViewActivity

import javax.inject.Inject
import javax.inject.Named

class PlanActivity : BaseActivity(), PlanView, PlanAdapter.PlanDayItemClicked {

    @Inject lateinit var presenter: PlanPresenter
    @Inject @field:Named("main_activity_view_modifier") lateinit var viewModifier: ViewModifier

    var adapter: PlanAdapter? = null
    lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this

        // Injection has to come first, because the lateinit presenter is used at bindView below
        // and would throw if it were still unset.
        MBodyApplication.get(context).appComponent().plus(PlanModule()).inject(this)

        val binding = ActivityPlanBinding.inflate(layoutInflater)
        list = binding.list
        setContentView(binding.root)

        fillToolbar(getString(R.string.plan_daily_guides), true)
        // The adapter is created before the presenter is bound and loaded, so the adapter!! in
        // setDays finds it set.
        adapter = PlanAdapter(this)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        list.addItemDecoration(DividerItemDecoration(context, R.drawable.divider))
        list.adapter = adapter

        // The view is bound before loadPlan so that any result of the load has this view to reach.
        presenter.bindView(this)
        presenter.loadPlan()
        logScreenEvent("PlanDailyGuidesScreen")
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun setDays(items: MutableList<PlanDay>?) {
        // This throws a NullPointerException if the adapter is null. The list, null or not, is
        // handed to the adapter unchanged.
        adapter!!.addAll(items)
    }

    /**
     * WebViewActivity receives the content under the "html" and "title" extra keys, so both sides
     * must use the same strings. Null values are still put.
     */
    override fun showDay(html: String?, title: String?) = Intent(this, WebViewActivity::class.java).let {
        it.putExtra("html", html)
        it.putExtra("title", title)
        startActivity(it)
    }

    override fun onPlayDayClicked(planDay: PlanDay?) {
        // A null day from the adapter is ignored.
        planDay?.let {
            presenter.dayClicked(it)
        }
    }

    @Subcomponent(modules = [PlanModule::class])
    interface PlanComponent {
        fun inject(planFragment: PlanActivity)
    }

    @Module
    class PlanModule {
        /**
         * There is no scope annotation here, so Dagger builds a new PlanPresenter for each
         * injection, using the database, user model and formatter from the parent graph.
         */
        @Provides
        fun providePlanPresenter(db: MBodyDatabase, model: UserModel, formatter: HtmlFormatter): PlanPresenter =
                PlanPresenter(db, model, formatter)
    }
}
