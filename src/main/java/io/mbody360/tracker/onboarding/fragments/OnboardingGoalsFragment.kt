/*
 * Hosts the goals list in onboarding as the GoalsView of a GoalsPresenter taken from the
 * GoalsModule subcomponent. The presenter is bound once the view exists and unbound before the
 * view is destroyed. While bound, it pushes the goal list, single-goal updates and read-only state
 * into OnboardingGoalsController. The controller sends value and favourite edits back to the
 * presenter, while saveChanges and the back navigation calls do nothing here.
 */
package io.mbody360.tracker.onboarding.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.more.ui.GoalsModule
import io.mbody360.tracker.more.ui.models.GoalValue
import io.mbody360.tracker.more.ui.presenter.GoalsPresenter
import io.mbody360.tracker.more.ui.views.GoalsView
import io.mbody360.tracker.onboarding.adapters.OnboardingGoalsController
import io.mbody360.tracker.ui.other.InputHelper
import javax.inject.Inject

/** The goals page: the track's goals through GoalsPresenter (the fasting goal entered in hours). */
class OnboardingGoalsFragment : OnboardingBaseFragment(), GoalsView {

    @Inject
    lateinit var presenter: GoalsPresenter

    @Inject
    lateinit var inputHelper: InputHelper

    @Inject
    lateinit var unitSystem: EMBUnitSystem

    /**
     * Lazy, so the injected picasso, unitSystem and inputHelper are set before the controller is
     * made. It must not be read before onCreate's injection.
     */
    override val controller by lazy {
        OnboardingGoalsController(picasso, unitSystem, inputHelper,
            { position, value -> presenter.updateGoal(position, value, true) },
            { goal, checked, position -> presenter.updateFavourite(goal, checked, position) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before anything reads presenter or the
        // controller. The GoalsModule subcomponent supplies the GoalsPresenter.
        MBodyApplication.get(requireContext()).appComponent().plus(GoalsModule()).inject(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unbindView in onDestroyView, so the presenter can push items only while this
        // fragment's view exists.
        presenter.bindView(this)
    }

    override fun onDestroyView() {
        presenter.unbindView(this)
        super.onDestroyView()
    }

    override fun saveChanges() {}

    override val viewContext: Context?
        get() = context

    override fun setReadOnly(readOnly: Boolean) {
        // Takes effect only at the next build, since the controller's readOnly setter requests
        // none.
        controller.readOnly = readOnly
    }

    override fun showItems(items: List<GoalValue>) {
        controller.goals = items
    }

    override fun goalUpdated(position: Int, goal: GoalValue) {
        // Replaces the list with an edited copy because only the goals setter recounts favourites
        // and requests a rebuild. position must be a valid index, or set throws
        // IndexOutOfBoundsException.
        controller.goals = controller.goals.toMutableList().also { it[position] = goal }
    }

    override fun displayBackBlockedMessage() {}

    override fun navigateBack() {}

    override fun setFavouritesError() {
        Toast.makeText(requireContext(), R.string.save_error, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun newInstance(practitionerUri: Uri) = OnboardingGoalsFragment().apply {
            // The practitioner URI travels in the arguments under the base class's
            // PRACTITIONER_URI key, so it survives fragment recreation.
            arguments = Bundle().apply { putParcelable(PRACTITIONER_URI, practitionerUri) }
        }
    }
}
