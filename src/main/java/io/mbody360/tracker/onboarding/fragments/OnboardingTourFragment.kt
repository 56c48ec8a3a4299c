/*
 * Shows the final onboarding page with two buttons that hand navigation to the host activity.
 * onAttach casts the context to OnboardingTourListener, and each button calls that listener when
 * tapped. A host that doesn't implement the interface therefore leaves both buttons doing nothing.
 * onCreate injects the presenter through the tour subcomponent; the page keeps no other state.
 */
package io.mbody360.tracker.onboarding.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.onboarding.adapters.OnboardingBaseController
import io.mbody360.tracker.onboarding.presenters.OnboardingTourPresenter
import javax.inject.Inject

/** Last page: take the app tour, or go straight to the main screen. */
class OnboardingTourFragment : OnboardingBaseFragment() {

    /**
     * Implemented by the host activity. Both methods are called from button click handlers on the
     * main thread.
     */
    interface OnboardingTourListener {
        fun navigateToMain()
        fun navigateToTour()
    }

    @Subcomponent(modules = [OnboardingTourModule::class])
    interface OnboardingTourComponent {
        fun inject(fragment: OnboardingTourFragment)
    }

    @dagger.Module
    class OnboardingTourModule {
        @Provides
        fun providesPresenter(userModel: UserModel) = OnboardingTourPresenter(userModel)
    }

    @Inject
    lateinit var presenter: OnboardingTourPresenter

    /**
     * Set in onAttach; stays null when the host doesn't implement the interface.
     */
    private var tourListener: OnboardingTourListener? = null

    override val controller by lazy { TourController() }

    inner class TourController : OnboardingBaseController(picasso) {
        override var message = R.string.more_tour

        override fun buildModels() {
            super.buildModels()
            // The tour button reuses the page's message string as its label. The ids "tour" and
            // "main" are fixed because each button appears only once.
            ViewModel("tour", { Button(it.context) }) {
                it.setText(R.string.more_tour)
                it.setOnClickListener { tourListener?.navigateToTour() }
            }.addTo(this)
            ViewModel("main", { Button(it.context) }) {
                // Uses the platform's own OK string, so this label has no app resource.
                it.setText(android.R.string.ok)
                it.setOnClickListener { tourListener?.navigateToMain() }
            }.addTo(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication.get(requireContext()).appComponent().plus(OnboardingTourModule()).inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing a ClassCastException.
        tourListener = context as? OnboardingTourListener
    }

    /**
     * Nothing to persist: this page only navigates.
     */
    override fun saveChanges() {}

    companion object {
        fun newInstance(practitionerUri: Uri) = OnboardingTourFragment().apply {
            arguments = Bundle().apply { putParcelable(PRACTITIONER_URI, practitionerUri) }
        }
    }
}
