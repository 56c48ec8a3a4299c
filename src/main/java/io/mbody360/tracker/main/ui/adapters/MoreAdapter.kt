/*
 * Shows a fixed menu list whose rows are built once, in the constructor, with flags deciding which
 * optional rows appear. Each row is a MoreModel carrying a row id, icon and title. The model binds
 * these into a ViewHolder that also holds the shared click listener. On a tap, the holder maps the
 * stored row id to a URL key and title for the two web pages and reports all three through
 * MoreItemClicked.
 */
package io.mbody360.tracker.main.ui.adapters

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyAdapter
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ItemMoreBinding

class MoreAdapter(
    hasClientDocuments: Boolean,
    hasMedication: Boolean,
    hasCannabis: Boolean,
    hasSeveralTracks: Boolean,
    hasIntermittentFasting: Boolean,
    listener: MoreItemClicked
) : EpoxyAdapter() {

    /**
     * These are row identifiers, not adapter positions: rows are added in a different order from
     * these numbers and some are skipped. The ids go to MoreModel and come back through
     * onMoreItemClicked.
     */
    companion object {
        const val PROFILE = 0
        const val GOALS = 1
        const val DOCUMENTS = 2
        const val TOUR = 3
        const val SUPPORT = 4
        const val MEDICATION = 5
        const val PLAN_SELECTION = 6
        const val FASTING = 7
        const val TERMS = 8
        const val PRIVACY = 9
    }

    /**
     * The menu order is the order of the add calls below, and nothing changes the list after
     * construction.
     */
    init {
        models.add(MoreModel(PROFILE, R.drawable.ic_profile, R.string.more_profile, listener))
        models.add(MoreModel(GOALS, R.drawable.ic_goal, R.string.more_goals, listener))
        if (hasClientDocuments) {
            models.add(MoreModel(DOCUMENTS, R.drawable.ic_documents, R.string.my_documents, listener))
        }
        if (hasSeveralTracks){
            models.add(MoreModel(PLAN_SELECTION, R.drawable.ic_select_plan, R.string.more_plan_selection, listener))
        }
        if (hasIntermittentFasting) {
            models.add(MoreModel(FASTING, R.drawable.ic_goal, R.string.track_intermittent_fasting, listener))
        }
        // Medication and cannabis share the MEDICATION id and at most one of them is added; with
        // both flags true, only the medication row appears.
        if (hasMedication) {
            models.add(MoreModel(MEDICATION, R.drawable.ic_medication_empty, R.string.more_medication, listener))
        } else if (hasCannabis) {
            models.add(MoreModel(MEDICATION, R.drawable.ic_cannabis, R.string.more_cannabis, listener))
        }
        models.add(MoreModel(TOUR, R.drawable.ic_tour, R.string.more_tour, listener))
        models.add(MoreModel(SUPPORT, R.drawable.ic_support, R.string.more_support, listener))
        models.add(MoreModel(TERMS, R.drawable.ic_terms_and_conditions, R.string.profile_terms_of_use, listener))
        models.add(MoreModel(PRIVACY, R.drawable.ic_terms_and_conditions, R.string.profile_privacy_policy, listener))
    }

    interface MoreItemClicked {
        fun onMoreItemClicked(position: Int, url: String, titleRes: Int)
    }

    /**
     * Each model creates its own holder carrying the listener, and bind pushes the row id, title
     * and icon into that holder.
     */
    class MoreModel(
        private val id: Int,
        private val icon: Int,
        private val title: Int,
        private val listener: MoreItemClicked
    ) : EpoxyModelWithHolder<ViewHolder>() {

        override fun createNewHolder(parent: ViewParent): ViewHolder {
            return ViewHolder(listener)
        }

        override fun bind(holder: ViewHolder) {
            holder.bind(id, title, icon)
        }

        override fun getDefaultLayout(): Int {
            return R.layout.item_more
        }
    }

    class ViewHolder(private val listener: MoreItemClicked) : EpoxyHolder() {
        /**
         * Row id from the most recent bind; it starts at 0, which equals PROFILE.
         */
        private var current = 0
        lateinit var text: TextView
        lateinit var icon: ImageView
        lateinit var item: ConstraintLayout

        fun bind(position: Int, txt: Int, img: Int) {
            current = position
            text.setText(txt)
            icon.setImageResource(img)
        }

        /**
         * Only PRIVACY and TERMS set a URL key and a web title resource. Every other row reports
         * its id with the url left at its initial value and a title of 0; for example, GOALS sends
         * id 1 and title 0.
         */
        fun onItemClick(){
            var url: String = ""
            var title = 0
            if(current == MoreAdapter.PRIVACY){
                url = "privacy_policy_url"
                title = R.string.web_privacy
            } else if(current == MoreAdapter.TERMS){
                url = "tos_url"
                title = R.string.web_terms
            }
            listener.onMoreItemClicked(current, url, title)
        }

        /**
         * Runs once, when the holder is created, so the click listener is attached a single time.
         * That listener reads current at tap time and so reflects the latest bind.
         */
        override fun bindView(itemView: View) {
            val binding = ItemMoreBinding.bind(itemView)
            text = binding.text
            icon = binding.icon
            item = binding.item

            item.setOnClickListener{ onItemClick() }
        }
    }
}
