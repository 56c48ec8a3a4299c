/*
 * Shows the more tab as a RecyclerView built in code and turns row taps into screens. The MoreView
 * callback showItems passes five flags straight to a new MoreAdapter. The adapter reports taps
 * through onMoreItemClicked with a position constant, a preferences key and a title. Known
 * positions open their activity, and any other position sends the support e-mail instead. The
 * nested subcomponent and module let Dagger build MorePresenter from UserModel for this fragment.
 */
package io.mbody360.tracker.main.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f2prateek.rx.preferences.RxSharedPreferences
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity
import io.mbody360.tracker.main.ui.adapters.MoreAdapter
import io.mbody360.tracker.main.ui.presenters.MorePresenter
import io.mbody360.tracker.main.ui.views.MoreView
import io.mbody360.tracker.more.ui.activities.DocumentsActivity
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.more.ui.activities.IntermittentFastingActivity
import io.mbody360.tracker.planselection.PlanSelectionActivity
import io.mbody360.tracker.profile.ProfileActivity
import io.mbody360.tracker.ui.activities.TourActivity
import io.mbody360.tracker.ui.fragments.BaseFragment
import io.mbody360.tracker.utils.EmailUtil
import io.mbody360.tracker.utils.SharedPrefsConstants
import io.mbody360.tracker.webView.WebViewActivity
import javax.inject.Inject

/** The more tab: MoreAdapter's rows, each opening its screen or action. */
class MoreFragment : BaseFragment(), MoreView, MoreAdapter.MoreItemClicked {

    /**
     * Built by MoreFragmentModule when onCreate injects.
     */
    @Inject
    lateinit var presenter: MorePresenter

    /**
     * Source of the support e-mail details and of the web pages' addresses.
     */
    @Inject
    lateinit var prefs: RxSharedPreferences

    /**
     * Non-null only between onCreateView and onDestroyView, so a late showItems does nothing.
     */
    private var list: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[requireContext()].appComponent().plus(MoreFragmentModule()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recycler = RecyclerView(requireContext())
        recycler.layoutManager = LinearLayoutManager(requireContext())
        list = recycler
        // Bound after list is set, so showItems can attach its adapter.
        presenter.bindView(this)
        return recycler
    }

    override fun onDestroyView() {
        presenter.unbindView(this)
        list = null
        super.onDestroyView()
    }

    override fun showItems(hasClientDocuments: Boolean, hasMedication: Boolean, hasCannabis: Boolean,
                           hasSeveralTracks: Boolean, hasIntermittentFasting: Boolean) {
        // Each call replaces the adapter, so the rows are rebuilt from the latest flags.
        list?.adapter = MoreAdapter(hasClientDocuments, hasMedication, hasCannabis, hasSeveralTracks, hasIntermittentFasting, this)
    }

    override fun onMoreItemClicked(position: Int, url: String, titleRes: Int) {
        // position is one of MoreAdapter's constants; any value not listed below yields null.
        val screen = when (position) {
            MoreAdapter.PROFILE -> ProfileActivity::class.java
            MoreAdapter.GOALS -> GoalsActivity::class.java
            MoreAdapter.DOCUMENTS -> DocumentsActivity::class.java
            MoreAdapter.TOUR -> TourActivity::class.java
            MoreAdapter.MEDICATION -> MedicationProductsActivity::class.java
            MoreAdapter.PLAN_SELECTION -> PlanSelectionActivity::class.java
            MoreAdapter.FASTING -> IntermittentFastingActivity::class.java
            MoreAdapter.TERMS, MoreAdapter.PRIVACY -> WebViewActivity::class.java
            else -> null
        }
        // With no screen the tap sends the support e-mail, using the stored e-mail and practice
        // name, each falling back to an empty string when missing.
        if (screen == null) {
            EmailUtil.sendSupportEmail(prefs.getString(SharedPrefsConstants.EMAIL_KEY, "").get() ?: "",
                prefs.getString(SharedPrefsConstants.PRACTICE_NAME_KEY, "").get() ?: "",
                getString(R.string.app_name), requireActivity())
            return
        }
        val intent = Intent(requireContext(), screen)
        // A non-empty url is a preferences key, not the address itself: the string stored under
        // that key becomes the page URL, and titleRes its title. An empty url adds no extras.
        if (url.isNotEmpty()) {
            intent.putExtra(WebViewActivity.EXTRA_URL, prefs.getString(url).get())
            intent.putExtra(WebViewActivity.EXTRA_TITLE, getString(titleRes))
        }
        startActivity(intent)
    }

    /**
     * Lets the application component inject this fragment with MoreFragmentModule's bindings.
     */
    @Subcomponent(modules = [MoreFragmentModule::class])
    interface MoreFragmentComponent {
        fun inject(fragment: MoreFragment)
    }

    @Module
    class MoreFragmentModule {
        /**
         * Unscoped, so each injection gets a new presenter.
         */
        @Provides
        fun provideMorePresenter(model: UserModel): MorePresenter = MorePresenter(model)
    }
}
