/*
 * Displays one plan-selection row. The setters only store the PlanItemHolder, the assigned flag
 * and the click listener, and setInfo renders from that stored state, so setData and
 * setHasPlanAssigned must run before setInfo. The practitioner photo is loaded with Picasso only
 * for the most recent plan when a plan is assigned. The load's callback then hides the spinner and
 * shows either the circular photo or the plain image.
 */
package io.mbody360.tracker.planselection.models

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import io.mbody360.tracker.R
import io.mbody360.tracker.planselection.PlanItemHolder

class PlanView : LinearLayout {

    private val picasso: Picasso
    private val root: ConstraintLayout
    private val progress: ProgressBar
    private val profilePic: ImageView
    private val profilePicCircle: CircleImageView
    private val picBarrier: Barrier
    private val planName: TextView
    private val planFromTo: TextView

    /**
     * Read only by setInfo; until setData is called, every lookup through it yields null.
     */
    private var itemHolder: PlanItemHolder? = null
    private var hasPlanAssigned = false

    constructor(context: Context) : super(context) {
        val view = LinearLayout.inflate(context, R.layout.item_plan_selection, this)

        picasso = Picasso.with(context)
        root = view.findViewById(R.id.root)
        progress = view.findViewById(R.id.progress)
        profilePic = view.findViewById(R.id.profile_pic)
        profilePicCircle = view.findViewById(R.id.profile_pic_circle)
        picBarrier = view.findViewById(R.id.pic_barrier)
        planName = view.findViewById(R.id.plan_name)
        planFromTo = view.findViewById(R.id.plan_from_to)
    }

    fun setData(itemHolder: PlanItemHolder) {
        this.itemHolder = itemHolder
    }

    fun setHasPlanAssigned(hasPlanAssigned: Boolean) {
        this.hasPlanAssigned = hasPlanAssigned
    }

    fun setListener(listener: (() -> Unit)?) {
        // The handler is installed even when the listener is null, so a tap on root then does
        // nothing.
        root.setOnClickListener {
            listener?.invoke()
        }
    }

    fun setInfo() {
        // Both conditions must hold; a null holder makes the check false and goes straight to the
        // plain image.
        if (itemHolder?.isMostRecent == true && hasPlanAssigned) {
            picasso.load(itemHolder?.practitionerPhotoUri)
                .error(R.drawable.no_profile_picture)
                .into(profilePicCircle, object : Callback {
                    override fun onSuccess() {
                        showProfile()
                    }

                    override fun onError() {
                        // Picasso puts the error drawable into the circle view, but this callback
                        // hides that view and shows the plain image instead.
                        hideProfile()
                    }
                })
        } else {
            hideProfile()
        }

        planName.text =
            itemHolder?.t?.track?.name
                ?: itemHolder?.name

        // The suffix is empty when either the track or the holder is active; otherwise it is a
        // space followed by the canceled label.
        val trackDisabled = if (itemHolder?.t?.track?.active == true) {
            ""
        } else {
            if (itemHolder?.active == true) {
                ""
            } else {
                " " + context.getString(R.string.select_plan_canceled)
            }
        }

        // The formatted start-to-end range and the suffix fill the two arguments of the
        // goal_pct_no_title string.
        planFromTo.text = context.getString(R.string.goal_pct_no_title,
            context.getString(R.string.select_plan_from_to_template, itemHolder?.start, itemHolder?.end),
            trackDisabled)
    }

    /**
     * Both helpers hide the progress bar and differ only in which of the two image views is
     * visible.
     */
    private fun showProfile() {
        progress.visibility = GONE
        profilePicCircle.visibility = VISIBLE
        profilePic.visibility = GONE
    }

    private fun hideProfile() {
        progress.visibility = GONE
        profilePicCircle.visibility = GONE
        profilePic.visibility = VISIBLE
    }
}
