/*
 * Shows the user's tracks as a scrolling column of rows and passes the user's choice to
 * PlanSelectionPresenter. onCreate injects the presenter through PlanSelectionComponent, builds
 * the layout in code, binds itself and asks for the plans. The presenter answers through showPlans
 * and, after a row is tapped, through showMainScreen. The bind in onCreate and the unbind in
 * onDestroy bracket the presenter's calls back to this activity.
 */
package io.mbody360.tracker.planselection

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import com.f2prateek.rx.preferences.RxSharedPreferences
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.checkers.NewTrackChecker
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.planselection.models.HeaderView
import io.mbody360.tracker.planselection.models.PlanView
import io.mbody360.tracker.ui.activities.BaseActivity
import javax.inject.Inject

/** The user's plans (tracks); choosing one makes it current and opens the main screen. */
class PlanSelectionActivity : BaseActivity(), PlanSelectionView {

    @Inject
    lateinit var presenter: PlanSelectionPresenter

    lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first: presenter is lateinit, and reading it before this line throws.
        MBodyApplication.get(this).appComponent().plus(PlanSelectionModule()).inject(this)
        title = getString(R.string.more_plan_selection)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        // Binding before loadPlans means the view is already attached when the result arrives.
        presenter.bindView(this)
        presenter.loadPlans()
    }

    override fun showPlans(plans: List<PlanItemHolder>, hasPlanAssigned: Boolean) {
        // Clearing first stops a repeated call from stacking a second header and duplicate rows.
        list.removeAllViews()
        list.addView(HeaderView(this).apply { setText(R.string.more_plan_selection) })
        plans.forEach { plan ->
            list.addView(PlanView(this).apply {
                setData(plan)
                setHasPlanAssigned(hasPlanAssigned)
                // Each row captures its own holder, so a tap passes that exact plan to selectPlan.
                setListener { presenter.selectPlan(plan) }
                setInfo()
            })
        }
    }

    override fun showMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes this screen, so Back from the main screen does not return here.
        finish()
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    @Subcomponent(modules = [PlanSelectionModule::class])
    interface PlanSelectionComponent {
        fun inject(activity: PlanSelectionActivity)
    }

    @dagger.Module
    class PlanSelectionModule {
        @Provides
        fun providesPresenter(
            userModel: UserModel,
            prefs: RxSharedPreferences,
            urlCreator: UrlCreator,
            newTrackChecker: NewTrackChecker
        ): PlanSelectionPresenter = PlanSelectionPresenter(userModel, prefs, urlCreator, newTrackChecker)
    }
}
