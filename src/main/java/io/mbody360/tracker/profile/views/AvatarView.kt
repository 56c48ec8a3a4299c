/*
 * Shows a profile picture with a label, a spinner and a camera button, all inflated from
 * item_avatar into this layout. setAvatar loads the image with Picasso, and once the load
 * finishes, whether it succeeds or fails, the avatar group is revealed and the spinner hidden.
 * Sizes come from dimension resources and are applied to width and height alike. One stored
 * listener serves both the camera button and the image, and finishSetup wires the clicks after
 * Epoxy has set the props.
 */
package io.mbody360.tracker.profile.views

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.Group
import com.airbnb.epoxy.AfterPropsSet
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import io.mbody360.tracker.R

class AvatarView : LinearLayout {

  private val imageView: CircleImageView
  private val background: CircleImageView
  private val textView: TextView
  private val avatarGroup: Group
  private val progressBar: ProgressBar
  private val cameraBtn: ImageButton
  private val picasso: Picasso
  /**
   * Read at click time, so a later setListener changes what clicks do without rewiring them; while
   * it is null, clicks do nothing.
   */
  private var listener: (() -> Unit)? = null

  constructor(context: Context) : super(context) {
    val view = View.inflate(context, R.layout.item_avatar, this)
    textView = view.findViewById(R.id.text)
    imageView = view.findViewById(R.id.avatar)
    background = view.findViewById(R.id.background)
    avatarGroup = view.findViewById(R.id.avatarGroup)
    progressBar = view.findViewById(R.id.progress)
    cameraBtn = view.findViewById(R.id.btn_camera)
    picasso = Picasso.with(context)
  }

  fun setText(text: CharSequence) {
    textView.text = text
  }

  fun setAvatarSize(@DimenRes avatarResId: Int?) {
    avatarResId?.let { changeAvatarSize(imageView, it) }
  }

  fun setBackgroundAvatarSize(@DimenRes backgroundResId: Int?) {
    backgroundResId?.let { changeAvatarSize(background, it) }
  }

  /**
   * getDimensionPixelSize rounds to whole pixels, e.g. 48dp at density 2.0 gives 96, and the same
   * value goes to width and height, so the view stays square; the existing layout params are
   * edited in place.
   */
  private fun changeAvatarSize(view: View, @DimenRes sizeResId: Int) {
    val size = context.resources.getDimensionPixelSize(sizeResId)
    view.layoutParams.height = size
    view.layoutParams.width = size
  }

  /**
   * If the load fails, Picasso shows no_profile_picture, and both callbacks call showViews, so the
   * spinner is dismissed either way.
   */
  fun setAvatar(avatarUri: Uri) {
    picasso
      .load(avatarUri)
      .error(R.drawable.no_profile_picture)
      .into(
        imageView,
        object : Callback {
          override fun onSuccess() {
            showViews()
          }

          override fun onError() {
            showViews()
          }
        })
  }

  private fun showViews() {
    avatarGroup.visibility = View.VISIBLE
    progressBar.visibility = View.GONE
  }

  fun setShouldShowEditButton(shouldShowEditButton: Boolean) {
    cameraBtn.visibility = if (shouldShowEditButton) View.VISIBLE else View.GONE
  }

  fun setListener(listener: (() -> Unit)?) {
    this.listener = listener
  }

  @AfterPropsSet
  fun finishSetup() {
    cameraBtn.setOnClickListener { listener?.invoke() }
    imageView.setOnClickListener { listener?.invoke() }
  }
}
