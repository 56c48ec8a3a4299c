/*
 * Shows one servings row: it inflates a layout around an AmountSelectionView and registers itself
 * as that view's ServingFormatter, so amount changes call back into getFormattedText. Callers
 * first call setupView with a ServingHolder, then set the servings count, flags and listener, and
 * then call initializeRule, which reads the lateinit holder and would throw if setupView had not
 * run. initializeRule looks up the serving rule, fills the hint, amount and goal texts, and
 * finishes the child view. After that, each amount change is formatted again, written back to the
 * holder, and reported to the listener.
 */
package io.mbody360.tracker.main.ui.models

import android.content.Context
import android.widget.LinearLayout
import io.mbody360.tracker.R
import io.mbody360.tracker.model.EMBServingRule
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.AmountSelectionView
import io.mbody360.tracker.ui.dialogs.holders.ServingHolder
import io.mbody360.tracker.ui.extensions.setupIcon

class ServingsView(
    context: Context
) : LinearLayout(context),
    AmountSelectionView.ServingFormatter {

    private val servings: AmountSelectionView
    private var isInQuickLink = false
    private var isReadOnly = false
    /**
     * Copied into the holder only inside initializeRule, so calling setServings afterwards changes
     * nothing until initializeRule runs again.
     */
    private var currentServings = 0
    private var rule: EMBServingRule? = null
    private lateinit var servingHolder: ServingHolder
    private var servingsChangeListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.item_servings, this)
        servings = findViewById(R.id.servings)
        servings.setChangeListener(this)
    }

    fun setupView(servingHolder: ServingHolder) {
        this.servingHolder = servingHolder
    }

    fun setServings(servings: Int) {
        this.currentServings = servings
    }

    /**
     * The flag is inverted before it is passed on, so the default call passes true to
     * hideAddButton.
     */
    fun setHideAdd(isVisible: Boolean = false) {
        servings.hideAddButton(!isVisible)
    }

    fun setIsInQuickLink(isQuickLink: Boolean) {
        isInQuickLink = isQuickLink
    }

    /**
     * This only disables touch; passing false leaves any earlier disabling in place.
     */
    fun setDisabledItemTouch(shouldDisable: Boolean) {
        if (shouldDisable) {
            servings.disableItemTouch()
            servings.isClickable = false
            servings.isFocusable = false
        }
    }

    fun setIsReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
    }

    fun setListener(listener: (() -> Unit)?) {
        this.servingsChangeListener = listener
    }

    fun initializeRule() {
        servingHolder.setInitialServings(currentServings)
        // If no rule matches, rule stays null, the amount and hint are not set, and the goal text
        // is made invisible.
        rule = EMBServingRule.ruleForKey(servingHolder.nutrition.servingRule, servingHolder.unitSystem.getName())
        val icon = setupIcon(servingHolder.onIcon, servingHolder.urlCreator)
        val addIcon = setupIcon(servingHolder.addIcon, servingHolder.urlCreator)
        servings.hintText.text = rule?.servingsTextWithServings(context, 1)
        var amount: String? = ""
        try {
            amount = rule?.numberStringFromServings(
                context,
                servingHolder.initialServings,
                1
            )
        } catch (_: Exception) {
        }
        // A blank result, a null rule or a thrown exception leaves the layout's existing amount
        // text as it was.
        if (!amount.isNullOrBlank()) {
            servings.amountText.text = amount
        }
        if (servingHolder.isAvoid) {
            servings.hideAmountText()
        }
        // The goal is shown only when it is positive and a rule was found; for imperial units it
        // is converted from milliliters to ounces, and the second entry of singleUnits is used as
        // a string resource id for the unit suffix.
        if (servingHolder.goal > 0 && rule != null) {
            val goal = if (servingHolder.unitSystem == EMBUnitSystem.IMPERIAL) {
                servingHolder.inputHelper.millilitersToOunces(servingHolder.goal)
            } else {
                servingHolder.goal
            }
            servings.goalText.text =
                goal.toString() + context.getString(rule!!.singleUnits[1].toInt())
            servings.goalText.visibility = VISIBLE
        } else {
            servings.goalText.visibility = INVISIBLE
        }
        servings.finishSetup(
            icon,
            addIcon,
            servingHolder.initialServings,
            isInQuickLink,
            isReadOnly
        )
    }

    /**
     * A null rule makes rule!! throw, and the catch turns that into an empty amount text.
     */
    override fun getFormattedText(servings: Int) {
        this.servings.amountText.text = try {
            rule!!.numberStringFromServings(context, servings, 1)
        } catch (_: Exception) {
            ""
        }
        // The holder is updated before the listener runs, so the listener reads the new servings
        // count.
        servingHolder.setInitialServings(servings)
        servingsChangeListener?.invoke()
    }

}
