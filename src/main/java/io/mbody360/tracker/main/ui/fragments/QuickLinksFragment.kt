/*
 * Shows a horizontal strip of shortcut buttons for one track day; of the link types passed in,
 * only WATER gets a button here. The day number comes from the arguments set by newInstance. It
 * scopes the injected TrackModule and goes with every presenter call. The water button shows the
 * count from setWaterServings and asks the presenter to save one more.
 */
package io.mbody360.tracker.main.ui.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.main.others.QuickLinkType
import io.mbody360.tracker.main.others.TimeHelper
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.activities.TrackBaseActivity
import io.mbody360.tracker.track.presenters.QuickLinksPresenter
import io.mbody360.tracker.track.views.QuickLinksView
import io.mbody360.tracker.ui.fragments.BaseFragment
import io.mbody360.tracker.ui.other.InputHelper

import javax.inject.Inject

/**
 * The day overview's shortcuts: one more glass of water for the day (the fasting shortcut is the
 * overview's own timer button).
 */
class QuickLinksFragment : BaseFragment(), QuickLinksView {

    /**
     * Provided by TrackModule for the day read in onCreate.
     */
    @Inject
    lateinit var quickLinksPresenter: QuickLinksPresenter
    @Inject
    lateinit var unitSystem: EMBUnitSystem
    @Inject
    lateinit var inputHelper: InputHelper
    @Inject
    lateinit var urlCreator: UrlCreator
    @Inject
    lateinit var sp: SharedPreferences
    @Inject
    lateinit var timeHelper: TimeHelper

    private var dayNumber = 0
    /**
     * Last count shown. A tap sends this plus one, so before the first setWaterServings a tap
     * sends 1.
     */
    private var servings = 0
    /**
     * Null when WATER is not among the links, which also skips loading the count.
     */
    private var water: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before injecting because TrackModule is built from it; requireArguments throws if
        // the fragment was made without arguments.
        dayNumber = requireArguments().getInt(TrackBaseActivity.EXTRA_DAY_NUMBER)
        MBodyApplication[requireContext()].appComponent().plus(TrackModule(dayNumber)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Links arrive as enum names; with no list there are no buttons.
        val links = requireArguments().getStringArrayList(ARG_LINKS).orEmpty()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            if (QuickLinkType.WATER.name in links) {
                water = Button(context).also {
                    // With 3 servings shown a tap asks for 4; the label changes only when
                    // setWaterServings is called again.
                    it.setOnClickListener { quickLinksPresenter.setWaterServings(dayNumber, servings + 1) }
                    addView(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound once the view exists, so the presenter's callbacks can reach the water button.
        quickLinksPresenter.bindView(this)
        if (water != null) quickLinksPresenter.loadWater(dayNumber)
    }

    override fun onDestroyView() {
        quickLinksPresenter.unbindView(this)
        super.onDestroyView()
    }

    override fun setWaterServings(servings: Int) {
        this.servings = servings
        water?.text = getString(R.string.quick_link_water, servings)
    }

    override fun onError() {
        Toast.makeText(requireContext(), R.string.save_error, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_LINKS = "links"

        @JvmStatic
        fun newInstance(dayNumber: Int, links: List<QuickLinkType>) = QuickLinksFragment().apply {
            arguments = Bundle().apply {
                putInt(TrackBaseActivity.EXTRA_DAY_NUMBER, dayNumber)
                // Stored by name, since a Bundle holds string lists; onCreateView matches them
                // against QuickLinkType.WATER.name.
                putStringArrayList(ARG_LINKS, ArrayList(links.map { it.name }))
            }
        }
    }
}
