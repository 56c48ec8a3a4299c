/*
 * A constraint layout showing a message text beside a circular avatar. The text is set
 * immediately, while the avatar URI is only stored until setupAfterPropsSet loads it through the
 * assigned Picasso instance.
 */
package io.mbody360.tracker.onboarding.models

import android.content.Context
import android.net.Uri
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import io.mbody360.tracker.R
import io.mbody360.tracker.ui.other.SquareCircleImageView

class AvatarMessageView(context: Context) : ConstraintLayout(context) {

    private val message: TextView
    private val avatar: SquareCircleImageView

    lateinit var picasso: Picasso

    private var uri: Uri? = null

    init {

        val root = inflate(context, R.layout.avatar_message_view, this)

        message = root.findViewById(R.id.message)
        avatar = root.findViewById(R.id.avatar)
    }

    fun setText(text: CharSequence) {
        message.text = text
    }

    fun setAvatar(avatarUri: Uri) {
        this.uri = avatarUri
    }

    fun setOrientation(orientation: AvatarMessageOrientation) {

    }

    /**
     * Call after picasso and the avatar URI are set, since the lateinit picasso throws if
     * unassigned; a failed load shows no_profile_picture.
     */
    fun setupAfterPropsSet() {
        picasso.load(uri)
            .error(R.drawable.no_profile_picture)
            .into(avatar)
    }

    enum class AvatarMessageOrientation {
        VERTICAL,
        HORIZONTAL
    }
}
