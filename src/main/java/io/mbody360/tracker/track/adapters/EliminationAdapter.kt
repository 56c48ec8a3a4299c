/*
 * Drives a RecyclerView for one day's elimination tracking. It shows three fixed rows (the day
 * header, the times input and a section title), then one checkbox row per stool quality. The owner
 * sets read-only mode, the day number and the quality list, then calls setEliminationEntry, which
 * redraws the list; until an entry is set the list is empty. Checkbox changes in ToggleHolder call
 * back into addStoolQuality or removeStoolQuality, which change the entry in place and report
 * through onEntryEdited. updateEntry changes the times count and clears the qualities when the
 * count drops to zero.
 */
package io.mbody360.tracker.track.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ItemTextTitleBinding
import io.mbody360.tracker.databinding.ItemToggleBinding
import io.mbody360.tracker.db.model.EMBEliminationDayEntry
import io.mbody360.tracker.db.model.EMBStoolQuality
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.ui.adapters.BaseItemHolder
import io.mbody360.tracker.ui.adapters.InputItemHolder
import io.mbody360.tracker.ui.other.BackgroundColoured
import io.mbody360.tracker.ui.other.InputHelper

import kotlin.math.roundToInt

import timber.log.Timber

// Builds the elimination screen from several blocks:
// - the day number
// - an input item with the times count (nothing is shown while there is no entry)
// - a section title and the stool qualities as toggles, enabled only when times > 0;
//   qualities already in the entry are shown as checked
class EliminationAdapter(
    private val unitSystem: EMBUnitSystem,
    private val inputHelper: InputHelper,
    private val valueListener: BaseItemHolder.InputActionListener<EMBEliminationDayEntry>,
    private val urlCreator: UrlCreator,
    private val onEntryEdited: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shown only by the header row; it is set through setDayNumber.
     */
    private var dayNumber = 0
    private var duration = 0
    /**
     * Null means nothing is shown: getItemCount returns 0, and the add and remove calls do
     * nothing.
     */
    private var eliminationDayEntry : EMBEliminationDayEntry? = null

    private val items = mutableListOf<EMBStoolQuality>()
    /**
     * Passed to the times input and toggle holders when they are created. It is also checked at
     * bind time to decide whether each toggle is enabled.
     */
    private var isReadOnly = false

    /**
     * Each constant is both a view type and the adapter position of a fixed row. TRACK_TYPES is
     * also the offset of the first quality row.
     */
    companion object {
        private val TRACK_TRACK = 0
        private val TRACK_TIMES = 1
        private val TRACK_SEP = 2
        private val TRACK_TYPES = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TRACK_TRACK -> TrackDayHolder.newInstance(parent)
            // Edits in the times row go to valueListener, not through this adapter.
            TRACK_TIMES -> InputItemHolder.newInstance(
                parent,
                isReadOnly,
                unitSystem,
                null,
                inputHelper,
                valueListener,
                urlCreator,
                null)
            TRACK_SEP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_title, parent, false)
                ItemHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_toggle, parent, false)
                // The adapter is passed in so that checkbox changes can edit the current entry.
                ToggleHolder(view, isReadOnly, this)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            TRACK_TRACK -> {
                (holder as TrackDayHolder).bind(dayNumber, duration)
            }
            TRACK_TIMES -> {
                // Left unbound when there is no entry; the safe cast skips binding if the holder
                // has another type.
                eliminationDayEntry?.let {
                    (holder as? InputItemHolder)?.bind(it)
                }
            }
            TRACK_SEP -> {
                (holder as ItemHolder).setAction(R.string.track_elimination_section_title)
            }
            // A quality is checked when its serverId is in the entry's qualities. It is enabled
            // only when the adapter is not read-only and times is above zero, so no quality can be
            // picked for a day with zero or unknown times.
            TRACK_TYPES -> {
                // Example: with qualities [A, B], position 3 shows A and position 4 shows B.
                val stoolUnit = items[position - TRACK_TYPES]
                (holder as ToggleHolder).setAction(
                    stoolUnit,
                    // check if already included
                    eliminationDayEntry?.qualities?.contains(stoolUnit.serverId) ?: false,
                    !isReadOnly && eliminationDayEntry?.times != null && eliminationDayEntry!!.times!! > 0
                )
            }
            else -> {
                Timber.d("Bind default option")
            }
        }
    }

    override fun getItemCount(): Int {
        // With no entry, every row is hidden, including the day header.
        if (eliminationDayEntry == null) {
            return 0
        }
        // Three fixed rows plus one row per quality, so 4 qualities give 7 rows.
        return items.size + TRACK_TYPES
    }

    fun removeStoolQuality(q : EMBStoolQuality?) {
        // Only a non-null entry is changed, and onEntryEdited fires after each change so the owner
        // can react to the edit.
        eliminationDayEntry?.let { it ->
            it.delQuality(q)
            onEntryEdited()
        }
    }

    fun addStoolQuality(q : EMBStoolQuality?) {
        eliminationDayEntry?.let { it ->
            it.addQuality(q)
            onEntryEdited()
        }
    }

    /**
     * This does not redraw; call it before setEliminationEntry so that the refresh picks it up.
     */
    fun setIsReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
    }

    fun setDayNumber(dayNumber: Int, duration : Int) {
        this.dayNumber = dayNumber
        this.duration = duration
    }

    fun setItems(items: List<EMBStoolQuality>) {
        // Appends without clearing and without notifying; the rows appear on the next refresh,
        // such as the one from setEliminationEntry.
        this.items.addAll(items)
    }

    fun setEliminationEntry(eliminationDayEntry: EMBEliminationDayEntry?) {
        this.eliminationDayEntry = eliminationDayEntry
        // A full refresh is used because the row count can jump between 0 and the whole list.
        notifyDataSetChanged()
    }

    // Stores the new times number and refreshes the list
    fun updateEntry(value : Float?) {
        // Rounds to the nearest integer: 2.6 becomes 3, and 0.4 becomes 0, which then clears the
        // qualities below.
        val intValue = value?.roundToInt()

        // An entry must be set first; the !! throws otherwise.
        this.eliminationDayEntry!!.times = intValue
        // if value is zero or missing, clear the stool qualities
        if (this.eliminationDayEntry!!.times == 0 || this.eliminationDayEntry!!.times == null) {
            // Both the stored id text and the quality list are cleared so that they stay in step.
            this.eliminationDayEntry!!.csvStoolQualityTypesIds = ""
            this.eliminationDayEntry!!.qualities.clear()
        }
        // Rebinding every row updates the toggles' enabled and checked state for the new times.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to 2 map to their fixed row types; every later position is a quality toggle.
        return when (position) {
            TRACK_TRACK -> TRACK_TRACK
            TRACK_TIMES -> TRACK_TIMES
            TRACK_SEP -> TRACK_SEP
            else -> {
                // items
                TRACK_TYPES
            }
        }
    }


    /**
     * Plain section title row that cannot be clicked or focused.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView

        fun setAction(@StringRes id: Int) {
            this.name.setText(id)
        }

        init {
            val binding = ItemTextTitleBinding.bind(itemView)
            name = binding.text
            name.isClickable = false
            name.isFocusable = false
        }
    }

    /**
     * Checkbox row for one stool quality that writes each user toggle back to the adapter.
     */
    class ToggleHolder(
        itemView: View,
        isReadOnly: Boolean,
        private val eliminationAdapter: EliminationAdapter,
    ) :
        RecyclerView.ViewHolder(itemView),
        BackgroundColoured {

        private var current : EMBStoolQuality? = null
        /**
         * True while setAction sets the checkbox, so the listener ignores changes that come from
         * binding rather than from the user.
         */
        private var onBind = false
        private var disabledView: View

        var name: CheckBox

        /**
         * Without the onBind guard, setting isChecked on a recycled row would fire the listener
         * and add or remove a quality for the wrong item.
         */
        fun setAction(q: EMBStoolQuality, isSelected: Boolean, isEnable : Boolean) {
            onBind = true
            this.name.text = q.description
            this.name.isChecked = isSelected
            this.name.isEnabled = isEnable

            paintBackgroundIfHasValue()

            setImage(q, this.name)
            if (isEnable) {
                // disabledView is visible exactly when the checkbox is disabled.
                disabledView.visibility = View.GONE
            } else {
                disabledView.visibility = View.VISIBLE
            }
            current = q
            onBind = false
        }

        init {
            val binding = ItemToggleBinding.bind(itemView)
            name = binding.text
            disabledView = binding.view

            name.setButtonDrawable(R.drawable.checkbox_selector_elimination)
            name.setBackgroundResource(R.drawable.checkbox_selector_elimination)
            // Sets only the initial enabled state; setAction overrides it on every bind.
            name.isEnabled = !isReadOnly
            name.setOnCheckedChangeListener { v, _ -> onCheckedChanged(v as CheckBox) }
        }

        /**
         * The checked state decides between add and remove for current, which is the quality from
         * the last bind.
         */
        private fun onCheckedChanged(v: CheckBox) {
            if (onBind) {
                return
            }
            val isChecked = v.isChecked
            paintBackgroundIfHasValue()
            if (isChecked) {
                eliminationAdapter.addStoolQuality(current)
            } else {
                eliminationAdapter.removeStoolQuality(current)
            }
        }

        /**
         * Picks the image by imageName and puts it on the right side. An unknown name sets no
         * drawable, which also clears any image left from a previous bind.
         */
        fun setImage(item: EMBStoolQuality, checkBox: CheckBox) {
            val context = name.context
            var drawable: Drawable? = null
            drawable = when (item.imageName) {
                "stool_type_1" -> ContextCompat.getDrawable(context, R.drawable.stool1)
                "stool_type_2" -> ContextCompat.getDrawable(context, R.drawable.stool2)
                "stool_type_3" -> ContextCompat.getDrawable(context, R.drawable.stool3)
                "stool_type_4" -> ContextCompat.getDrawable(context, R.drawable.stool4)
                "stool_type_5" -> ContextCompat.getDrawable(context, R.drawable.stool5)
                "stool_type_6" -> ContextCompat.getDrawable(context, R.drawable.stool6)
                "stool_type_7" -> ContextCompat.getDrawable(context, R.drawable.stool7)
                else -> null
            }
            checkBox.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }

        override fun paintBackgroundIfHasValue() {
            if (name.isChecked) {
                // Checked rows get about 30% opacity: 255 * 30 / 100 is 76 in integer math. The
                // background is set in init, so it is not null here.
                name.background!!.alpha = 255 * 30 / 100
            } else {
                name.background!!.alpha = 255
            }
        }
    }

}
