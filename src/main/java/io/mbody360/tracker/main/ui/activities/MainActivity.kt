/*
 * Hosts the home screen: a FrameLayout for the current tab's fragment above a bottom navigation
 * bar of five labelled tabs, with a MainPresenter injected through MainModule. The presenter,
 * bound in onCreate, drives the screen through showTrack, showPlanSelection and showNewTrack.
 * showTrack records whether the track has started and which plan day it is, schedules the next
 * plan reminder and opens the day's tab. Choosing a tab replaces the container's fragment with a
 * new one from tabFragment, and every resume runs the minimum app version check.
 */
package io.mbody360.tracker.main.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.google.android.material.snackbar.Snackbar
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.checkers.NewVersionChecker
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.googlefit.GoogleFitSDK
import io.mbody360.tracker.main.MainModule
import io.mbody360.tracker.main.ui.fragments.ContactFragment
import io.mbody360.tracker.main.ui.fragments.CountDownFragment
import io.mbody360.tracker.main.ui.fragments.MoreFragment
import io.mbody360.tracker.main.ui.fragments.PlanFragment
import io.mbody360.tracker.main.ui.presenters.MainPresenter
import io.mbody360.tracker.main.ui.views.MainView
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper
import io.mbody360.tracker.planselection.PlanSelectionActivity
import io.mbody360.tracker.reports.fragments.ReportsFragment
import io.mbody360.tracker.track.fragments.TrackDayFragment
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.views.ViewModifier
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

/**
 * The home after login: five tabs, the day's tracking (the countdown before the track starts),
 * the plan, reports, contact and more.
 */
class MainActivity : BaseActivity(), MainView {

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    @Inject
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var planRemindersHelper: PlanRemindersHelper

    @Inject
    lateinit var supplementsDetailRemindersHelper: SupplementsDetailRemindersHelper

    @Inject
    lateinit var googleFitSdk: GoogleFitSDK

    @Inject
    lateinit var newVersionChecker: NewVersionChecker

    lateinit var tabs: BottomNavigationView
    private lateinit var content: FrameLayout
    private var trackStarted = false
    private var dayNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication.get(this).appComponent().plus(MainModule()).inject(this)
        // A recreated activity reuses the saved container id, so fragments the FragmentManager
        // restores find their container again; a fresh start takes a newly generated id.
        content = FrameLayout(this).apply { id = savedInstanceState?.getInt("contentId") ?: View.generateViewId() }
        // The tabs have no icons, so each shows its title.
        tabs = BottomNavigationView(this).apply { labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED }
        // Pairs of tab id and title. The list index becomes each item's order, so the bar follows
        // this list while the ids come from the constants; for example, Reports is third in the
        // bar but has id 5.
        listOf(TAB_TODAY to R.string.main_tab_today, TAB_PLAN to R.string.main_tab_plan, TAB_REPORTS to R.string.main_tab_reports,
            TAB_CONTACT to R.string.main_tab_contact, TAB_MORE to R.string.main_tab_more)
            .forEachIndexed { order, (id, title) -> tabs.menu.add(0, id, order, title) }
        // Returning true shows the tapped item as selected.
        tabs.setOnNavigationItemSelectedListener { showTab(it.itemId); true }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(tabs)
        })
        // Bound last, after tabs and content exist, because the callbacks the presenter may call
        // use both.
        presenter.bindView(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so onCreate can give the recreated container the same id.
        outState.putInt("contentId", content.id)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume in the activity's lifecycle scope, which cancels the check when the
        // activity is destroyed.
        lifecycleScope.launch { newVersionChecker.checkMinAppVersion(this@MainActivity, null) {} }
    }

    /** The fragment of each tab; the day's tab shows the countdown until the track starts. */
    private fun tabFragment(tab: Int): Fragment = when (tab) {
        TAB_PLAN -> PlanFragment()
        TAB_REPORTS -> ReportsFragment()
        TAB_CONTACT -> ContactFragment()
        TAB_MORE -> MoreFragment()
        else -> if (trackStarted) TrackDayFragment.newInstance(dayNumber) else CountDownFragment()
    }

    private fun showTab(tab: Int) {
        // replace drops whatever fragment the container holds, so each tab switch builds its
        // fragment anew and keeps nothing of the previous tab's state.
        supportFragmentManager.beginTransaction().replace(content.id, tabFragment(tab)).commit()
    }

    override fun showTrack(track: TrackWithClientAndPlan) {
        // trackStarted chooses TrackDayFragment over CountDownFragment for the Today tab. The next
        // line caps the plan day at the plan's duration, so day 15 of a 14-day plan becomes day
        // 14, and it needs a non-null plan or the !! throws.
        trackStarted = track.track.hasStarted()
        // A finished or cancelled track is past its last day (duration + 1), which has no overview.
        dayNumber = minOf(track.currentPlanDayNumber(), track.plan!!.duration)
        // Runs again each time a track arrives, so reminders follow the latest track.
        planRemindersHelper.scheduleNextReminder(track, null)
        // Highlights Today so the bar matches the fragment shown next.
        tabs.selectedItemId = TAB_TODAY
        showTab(TAB_TODAY)
    }

    override fun showPlanSelection() {
        // Finishing takes the home screen off the back stack, so Back from plan selection does not
        // return to it.
        startActivity(Intent(this, PlanSelectionActivity::class.java))
        finish()
    }

    override fun showNewTrack() {
        // Only a notice; the tab content is not changed here.
        Snackbar.make(content, R.string.main_new_track, Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        // Unbinding before super stops the presenter from calling back into an activity that is
        // going away.
        presenter.unbindView(this)
        super.onDestroy()
    }

    companion object {
        /**
         * These are menu item ids starting at 1; tabFragment sends any id other than the four it
         * names to the day's tab.
         */
        const val TAB_TODAY = 1
        const val TAB_PLAN = 2
        const val TAB_CONTACT = 3
        const val TAB_MORE = 4
        const val TAB_REPORTS = 5
    }
}
