/*
 * Base fragment that shows an onboarding controller's Epoxy adapter in a vertical RecyclerView.
 * Lifecycle order matters: onAttach takes the host as PageListener, onCreate injects Picasso,
 * onCreateView inflates the binding, and onViewCreated attaches the adapter and gives the
 * controller its practitioner Uri. Subclasses supply the controller and saveChanges, which runs on
 * every onPause.
 */
package io.mbody360.tracker.onboarding.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.squareup.picasso.Picasso

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.databinding.FragmentOnboardingBaseBinding
import io.mbody360.tracker.onboarding.adapters.OnboardingBaseController

import javax.inject.Inject

abstract class OnboardingBaseFragment : Fragment() {

    companion object {
        const val PRACTITIONER_URI = "uri"
    }

    @Inject
    lateinit var picasso: Picasso

    protected var pageListener: PageListener? = null
    protected var binding: FragmentOnboardingBaseBinding? = null

    abstract val controller: OnboardingBaseController

    /**
     * Lazy, so the subclass's controller is first read here in onViewCreated, after construction.
     */
    val adapter: EpoxyControllerAdapter by lazy { controller.adapter }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication.get(requireContext()).appComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardingBaseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.list?.apply {
            adapter = this@OnboardingBaseFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }
        // Throws NullPointerException if the fragment has no arguments or no Uri under
        // PRACTITIONER_URI.
        controller.practitionerUri = arguments?.getParcelable<Uri>(PRACTITIONER_URI)!!
    }

    abstract fun saveChanges()

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so changes are saved whenever the page leaves the foreground.
        saveChanges()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement PageListener.
        pageListener = context as PageListener
    }

    interface PageListener {
        fun onNavigateBack()
        fun onNavigateNext()
    }
}
