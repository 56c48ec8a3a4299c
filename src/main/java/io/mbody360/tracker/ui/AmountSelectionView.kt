/*
 * Builds a vertical widget that stacks a hint, a horizontal list of serving icons driven by a
 * ServingsController, an amount line and a goal line. Callers configure the controller through the
 * setters and call finishSetup last. finishSetup sets the icons and servings and requests the
 * model build that fills the list.
 */
package io.mbody360.tracker.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.R
import io.mbody360.tracker.ui.controller.ServingsController

/**
 * A row of serving icons (tap one to remove a serving, the add icon to add one) with the hint,
 * the amount the servings make and the goal below it.
 */
class AmountSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Callback handed the new serving count whenever the controller reports a change; it returns
     * nothing, so implementations update the texts themselves.
     */
    interface ServingFormatter {
        fun getFormattedText(servings: Int)
    }

    val hintText = TextView(context)
    val amountText = TextView(context)
    val goalText = TextView(context)
    private val controller = ServingsController()
    private val list = RecyclerView(context)

    init {
        orientation = VERTICAL
        addView(hintText)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = controller.adapter
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(amountText)
        addView(goalText)
    }

    fun setChangeListener(formatter: ServingFormatter) {
        controller.onAmountChanged { formatter.getFormattedText(it) }
    }

    fun hideAddButton(hide: Boolean) {
        controller.showAddButton = !hide
    }

    fun disableItemTouch() {
        controller.touchEnabled = false
    }

    fun hideAmountText() {
        amountText.visibility = View.GONE
    }

    fun finishSetup(icon: Drawable?, addIcon: Drawable?, servings: Int, isInQuickLink: Boolean, isReadOnly: Boolean) {
        // Falls back to the default goal and plus icons when the caller passes null.
        controller.drawable = icon ?: ContextCompat.getDrawable(context, R.drawable.ic_goal)
        controller.addDrawable = addIcon ?: ContextCompat.getDrawable(context, R.drawable.ic_plus)
        controller.servings = servings
        controller.isReadOnly = isReadOnly
        // Combines an earlier hideAddButton call with the quick-link case, so hideAddButton must
        // run before finishSetup. The add icon shows only if neither hid it.
        controller.showAddButton = controller.showAddButton && !isInQuickLink
        controller.requestModelBuild()
    }
}
