/*
 * Shows the first onboarding page: the avatar message, the user's photo and a button to move on.
 * The photo URI starts from the presenter's currentPhoto in onCreate. When the host picks a new
 * image it calls updatePhoto, which stores the URI, saves it through the presenter and rebuilds
 * the list. Photo taps go to the hosting context if it implements OnboardingPhotoListener; the
 * button goes to the base fragment's pageListener. The presenter comes from OnboardingPhotoModule,
 * built from a UserModel, UrlCreator and RxSharedPreferences.
 */
package io.mbody360.tracker.onboarding.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import com.f2prateek.rx.preferences.RxSharedPreferences
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.onboarding.adapters.OnboardingBaseController
import io.mbody360.tracker.onboarding.presenters.OnboardingPhotoPresenter
import javax.inject.Inject

/** First page: the user's photo; tapping it asks the host (OnboardingPhotoListener) to pick one. */
class OnboardingPhotoFragment : OnboardingBaseFragment() {

    interface OnboardingPhotoListener {
        fun onPhotoClicked()
    }

    /**
     * onCreate reaches this subcomponent through appComponent().plus(OnboardingPhotoModule()) to
     * fill presenter.
     */
    @Subcomponent(modules = [OnboardingPhotoModule::class])
    interface OnboardingPhotoComponent {
        fun inject(fragment: OnboardingPhotoFragment)
    }

    @dagger.Module
    class OnboardingPhotoModule {
        /**
         * Unscoped, so every request builds a new presenter.
         */
        @Provides
        fun providesPresenter(userModel: UserModel, urlCreator: UrlCreator, prefs: RxSharedPreferences) =
            OnboardingPhotoPresenter(userModel, urlCreator, prefs)
    }

    @Inject
    lateinit var presenter: OnboardingPhotoPresenter

    private var photoListener: OnboardingPhotoListener? = null
    /**
     * Uri.EMPTY stands for no photo, and the controller turns it into a null load so the
     * placeholder shows.
     */
    private var photo: Uri = Uri.EMPTY

    /**
     * Lazy, so the injected picasso is set before the controller is constructed.
     */
    override val controller by lazy { PhotoController() }

    inner class PhotoController : OnboardingBaseController(picasso) {
        override var message = R.string.welcome

        override fun buildModels() {
            super.buildModels()
            // Picasso treats a null URI as no image and shows the placeholder, which is why
            // Uri.EMPTY is mapped to null. Loading fails over to the same drawable.
            ViewModel("photo", { ImageView(it.context).apply { adjustViewBounds = true } }) { view ->
                picasso.load(photo.takeIf { it != Uri.EMPTY }).placeholder(R.drawable.no_profile_picture).error(R.drawable.no_profile_picture).into(view)
                // photoListener is read at tap time. When the host doesn't implement the
                // interface, the tap does nothing.
                view.setOnClickListener { photoListener?.onPhotoClicked() }
            }.addTo(this)
            // pageListener comes from OnboardingBaseFragment; when it is null the button does
            // nothing.
            ViewModel("next", { Button(it.context) }) {
                it.setText(android.R.string.ok)
                it.setOnClickListener { pageListener?.onNavigateNext() }
            }.addTo(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication.get(requireContext()).appComponent().plus(OnboardingPhotoModule()).inject(this)
        // Read only once here; later changes arrive only through updatePhoto.
        photo = presenter.currentPhoto()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host doesn't implement OnboardingPhotoListener, which leaves photo taps
        // inert.
        photoListener = context as? OnboardingPhotoListener
    }

    fun updatePhoto(uri: Uri) {
        photo = uri
        presenter.savePhoto(uri)
        // A rebuild is needed because photo is read inside the bind lambda rather than held by the
        // model.
        controller.requestModelBuild()
    }

    override fun saveChanges() {}

    companion object {
        fun newInstance(practitionerUri: Uri) = OnboardingPhotoFragment().apply {
            arguments = Bundle().apply { putParcelable(PRACTITIONER_URI, practitionerUri) }
        }
    }
}
