package io.mbody360.tracker.onboarding.adapters

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.squareup.picasso.Picasso
import io.mbody360.tracker.R
import io.mbody360.tracker.onboarding.models.AvatarMessageView

/**
 * Base of the onboarding pages' lists: the practitioner's avatar with the page's message on top, and
 * dividers between rows. Pages add their rows after super.buildModels().
 */
open class OnboardingBaseController(protected val picasso: Picasso) : EpoxyController() {

    var practitionerUri: Uri = Uri.EMPTY
        set(value) {
            field = value
            requestModelBuild()
        }

    open var messageOrientation = AvatarMessageView.AvatarMessageOrientation.VERTICAL

    /** The page's message under the avatar; 0 shows no avatar row. */
    @StringRes
    open var message: Int = 0

    override fun buildModels() {
        if (message == 0) return
        ViewModel("avatar_message", { AvatarMessageView(it.context) }) {
            it.picasso = picasso
            it.setText(it.context.getString(message))
            it.setAvatar(practitionerUri)
            it.setOrientation(messageOrientation)
            it.setupAfterPropsSet()
        }.addTo(this)
    }

    fun divider(id: String) {
        ViewModel(id, { parent ->
            View(parent.context).apply {
                setBackgroundResource(R.drawable.divider)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            }
        }) {}.addTo(this)
    }

    /** A row whose view is made in code and filled by [fill] on each bind. */
    protected class ViewModel<V : View>(
        key: String,
        private val make: (ViewGroup) -> V,
        private val fill: (V) -> Unit
    ) : EpoxyModel<V>() {
        init {
            id(key)
        }

        override fun getDefaultLayout() = 0

        // One view type per kind of row (each call site's factory), so a recycled view is always of its row's class.
        override fun getViewType() = make.javaClass.name.hashCode()

        override fun buildView(parent: ViewGroup): V = make(parent)

        override fun bind(view: V) = fill(view)

        // Rebound on every build: the content is read from the controller, not from the model.
        override fun equals(other: Any?) = false

        override fun hashCode() = System.identityHashCode(this)
    }
}
