/*
 * Shows the plan's messages for one day as a single text block. The day number from the arguments
 * set by newInstance selects the TrackModule used in onCreate to inject the presenter. Once the
 * view exists, the fragment binds to the presenter and asks it to load, and the messages come back
 * through setDailyMessages. The view unbinds from the presenter, and the binding is dropped, when
 * the view is destroyed.
 */
package io.mbody360.tracker.track.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.databinding.FragmentDayInfoBinding
import io.mbody360.tracker.db.model.EMBPlanDailyMessage
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.activities.TrackBaseActivity
import io.mbody360.tracker.track.presenters.DayInfoPresenter
import io.mbody360.tracker.track.views.DayInfoView
import io.mbody360.tracker.ui.fragments.BaseFragment

import javax.inject.Inject

/**
 * The plan's messages for a day (argument "dayNumber").
 */
class DayInfoFragment : BaseFragment(), DayInfoView {

    @Inject
    lateinit var presenter: DayInfoPresenter

    private var binding: FragmentDayInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dayNumber = requireArguments().getInt(TrackBaseActivity.EXTRA_DAY_NUMBER)
        // Injection happens here so that the presenter exists before onViewCreated binds and
        // initialises it.
        MBodyApplication[requireContext()].appComponent().plus(TrackModule(dayNumber)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDayInfoBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding precedes init, so whatever init reports can reach this view.
        presenter.bindView(this)
        presenter.init()
    }

    override fun onDestroyView() {
        presenter.unbindView(this)
        // With the binding cleared, a setDailyMessages call that arrives after the view is gone
        // leaves nothing to write to.
        binding = null
        super.onDestroyView()
    }

    override fun setDailyMessages(messages: List<EMBPlanDailyMessage>) {
        // Messages are separated by a blank line, and a null message counts as empty text. E.g.
        // messages A and B show as A, an empty line, then B.
        binding?.planName?.text = messages.joinToString("\n\n") { it.message.orEmpty() }
    }

    companion object {
        @JvmStatic
        fun newInstance(dayNumber: Int) = DayInfoFragment().apply {
            arguments = Bundle().apply { putInt(TrackBaseActivity.EXTRA_DAY_NUMBER, dayNumber) }
        }
    }
}
