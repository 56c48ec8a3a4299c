/*
 * Shows one checkable supplement row with a name, an optional dosage, an info button, a checkbox
 * and a loading spinner. The setters only store flags or set text; finishSetup applies the
 * read-only and loading flags and attaches the click handlers. So setIsReadOnly and setLoading
 * must be called before finishSetup. The checked callback is read from the field when a click
 * happens, so it can be set at any time.
 */
package io.mbody360.tracker.main.ui.models

import android.content.Context
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import io.mbody360.tracker.R
import io.mbody360.tracker.extensions.roundIfNotDecimal
import io.mbody360.tracker.track.adapters.TrackSupplementsController
import io.mbody360.tracker.ui.extensions.setButtonDrawable
import io.mbody360.tracker.ui.other.ColouredConstraintLayout

class SupplementItemView(
    context: Context
) : LinearLayout(context) {

    private val root: ColouredConstraintLayout
    private val name: TextView
    private val dosage: TextView
    private val info: ImageButton
    private val checkbox: CheckBox
    private val loading: ProgressBar
    private var listener: ((Boolean) -> Unit)? = null
    private var isLoading = false
    private var isReadOnly = false

    init {
        val child = inflate(context, R.layout.item_on_plan, this)
        root = child.findViewById(R.id.root)
        name = child.findViewById(R.id.name)
        dosage = child.findViewById(R.id.dosage)
        info = child.findViewById(R.id.info)
        checkbox = child.findViewById(R.id.checkbox)
        loading = child.findViewById(R.id.loading)
    }

    fun setName(str: CharSequence) {
        name.text = str
    }

    fun setLoading(isLoadingVal: Boolean) {
        isLoading = isLoadingVal
    }

    /**
     * Only the value 1 checks the box; any other value unchecks it, and the row highlight follows.
     */
    fun setChecked(checkedVal: Int) {
        checkbox.isChecked = checkedVal == 1
        root.setHasValue(checkbox.isChecked)
    }

    fun setIsReadOnly(readOnly: Boolean) {
        isReadOnly = readOnly
    }

    /**
     * A null dosage leaves the dosage view's visibility unchanged. Otherwise the text is the
     * rounded quantity, a space, then the dosage.
     */
    fun setDosage(dosage: TrackSupplementsController.Dosage?) {
        if (dosage != null) {
            this.dosage.visibility = VISIBLE
            this.dosage.text = "${dosage.quantity.roundIfNotDecimal()} ${dosage.dosage}"
        }
    }

    fun setOnChecked(list: ((Boolean) -> Unit)?) {
        listener = list
    }

    fun setOnInfo(list: (() -> Unit)?) {
        info.setOnClickListener { list?.invoke() }
    }

    fun finishSetup() {
        if (!isReadOnly) {
            // Keeps the row highlight in step with the checkbox for both direct taps and the
            // toggle made by the row click below.
            checkbox.setOnCheckedChangeListener { _, state ->
                root.setHasValue(state)
            }
            checkbox.setOnClickListener {
                listener?.invoke(checkbox.isChecked)
            }
            // Tapping anywhere on the row flips the checkbox and reports the new state. Read-only
            // rows get none of these handlers.
            root.setOnClickListener {
                checkbox.isChecked = !checkbox.isChecked
                listener?.invoke(checkbox.isChecked)
            }
        }
        checkbox.setButtonDrawable(R.drawable.checkbox_checked, R.drawable.checkbox_unchecked)
        // While loading, the spinner replaces the checkbox; isInvisible keeps the checkbox's
        // space, so the row layout does not shift.
        checkbox.isInvisible = isLoading
        loading.isVisible = isLoading
    }


}
