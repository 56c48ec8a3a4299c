/*
 * Injects itself in onCreate through ContactFragmentComponent built from ContactFragmentModule. It
 * binds ContactPresenter in onCreateView and unbinds it in onDestroyView. Every onResume reloads
 * the practitioner: showPractitioner copies the result into ContactController and rebuilds its
 * models, while showError hides the loader and shows a toast. E-mail, phone and scheduling actions
 * leave as Intents through open, which turns a missing handling app into a toast.
 */
package io.mbody360.tracker.main.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.TrackModel
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.databinding.FragmentContactBinding
import io.mbody360.tracker.db.entity.relations.PractitionerWithPhones
import io.mbody360.tracker.main.ui.activities.ChatActivity
import io.mbody360.tracker.main.ui.adapters.ContactController
import io.mbody360.tracker.main.ui.presenters.ContactPresenter
import io.mbody360.tracker.main.ui.views.ContactView
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.ui.fragments.BaseFragment
import javax.inject.Inject

/** The contact tab: the practitioner, and a way to reach them by chat, e-mail, phone or a video-chat booking. */
class ContactFragment : BaseFragment(), ContactView {

    @Inject
    lateinit var presenter: ContactPresenter

    @Inject
    lateinit var picasso: Picasso

    /**
     * Non-null only between onCreateView and onDestroyView, so the callbacks use ?. and do nothing
     * once the view is gone.
     */
    private var binding: FragmentContactBinding? = null
    /**
     * Built when the fragment is constructed, but its lambdas call requireContext only when
     * tapped. Chat starts an in-app activity directly; the other three actions go through open.
     */
    private val controller = ContactController(
        { startActivity(Intent(requireContext(), ChatActivity::class.java)) },
        { open(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", it, null))) },
        { open(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it, null))) },
        { open(Intent(Intent.ACTION_VIEW, Uri.parse(it))) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView reads presenter.
        MBodyApplication[requireContext()].appComponent().plus(ContactFragmentModule()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentContactBinding.inflate(inflater, container, false)
        binding = b
        b.list.setController(controller)
        // Binding is tied to the view, so a fragment whose view is recreated binds again.
        presenter.bindView(this)
        return b.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the practitioner and unread count are refreshed each time the
        // fragment returns to the front.
        presenter.loadPractitioner()
    }

    override fun onDestroyView() {
        presenter.unbindView(this)
        binding = null
        super.onDestroyView()
    }

    override fun showPractitioner(practitioner: PractitionerWithPhones, photoUrl: String?, unreadMessages: Int) {
        binding?.container?.loadingContainer?.visibility = View.GONE
        val p = practitioner.practitioner
        controller.avatarUri = photoUrl?.let { Uri.parse(it) }
        // displayName wins if present. Otherwise the non-null names are joined with a space: a
        // first name alone gives just that name, and two nulls give an empty string.
        controller.practitionerName = p.displayName ?: listOfNotNull(p.firstName, p.lastName).joinToString(" ")
        controller.practitionerText = p.contactText
        controller.practitionerEmail = p.email
        controller.phoneList = practitioner.phones
        controller.unreadMessages = unreadMessages
        // == true turns a null flag into false, which hides that option.
        controller.shouldShowTextChat = p.enableTextMessaging == true
        controller.shouldShowVideoChatScheduling = p.enableCalendarScheduling == true
        controller.videoChatSchedulingUrl = p.calendarSchedulingUrl
        // Without this call the controller keeps showing its previous models.
        controller.requestModelBuild()
    }

    override fun showError() {
        binding?.container?.loadingContainer?.visibility = View.GONE
        Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.no_application_found, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reached through appComponent().plus(ContactFragmentModule()) in onCreate.
     */
    @Subcomponent(modules = [ContactFragmentModule::class])
    interface ContactFragmentComponent {
        fun inject(fragment: ContactFragment)
    }

    @Module
    class ContactFragmentModule {
        /**
         * Unscoped, so each injection gets a new ContactPresenter built around a new TrackModel.
         */
        @Provides
        fun provideContactPresenter(model: TrackModel, urlCreator: UrlCreator): ContactPresenter =
            ContactPresenter(model, urlCreator)

        /**
         * Wraps the graph's UserModel in a new TrackModel, the same wrapping
         * MedicationProductsActivity does by hand.
         */
        @Provides
        fun providesTrackModel(model: UserModel): TrackModel = TrackModel(model)
    }
}
