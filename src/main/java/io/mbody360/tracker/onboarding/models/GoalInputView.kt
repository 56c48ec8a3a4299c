/*
 * A goal row made of a favourite checkbox, a label, an editable value and its unit, filled from a
 * GoalValue converted through the unit system and InputHelper. The caller assigns current, units
 * and inputHelper and registers listeners, then calls setupData, which writes the fields and only
 * afterwards lets the listeners report. Edits are reported on focus loss as a neutral value, and
 * favourite toggles are checked against the shared OnboardingGoalsController.CURRENT_FAVS count.
 * Intermittent-fasting goals store minutes but are displayed in hours.
 */
package io.mbody360.tracker.onboarding.models

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.mbody360.tracker.R
import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.extensions.round
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.EMBUnitSystem.InputTypeUnit
import io.mbody360.tracker.more.ui.models.GoalValue
import io.mbody360.tracker.onboarding.adapters.OnboardingGoalsController
import io.mbody360.tracker.track.others.CheckableImageView
import io.mbody360.tracker.ui.other.InputHelper
import timber.log.Timber

class GoalInputView(context: Context) : LinearLayout(context) {
    private val checkbox: CheckableImageView
    private val value: EditText
    private val text: TextView
    private val root: ConstraintLayout
    private val unit: TextView

    lateinit var current: GoalValue
    lateinit var units: EMBUnitSystem
    lateinit var inputHelper: InputHelper

    /**
     * Stays false while setupData fills the view, so both listeners ignore the values written
     * there.
     */
    private var isUserInteracting = false
    private var isReadOnly = false

    init {
        val parent = inflate(context, R.layout.item_goal_view, this)

        checkbox = parent.findViewById(R.id.checkbox)
        value = parent.findViewById(R.id.value)
        text = parent.findViewById(R.id.text)
        root = parent.findViewById(R.id.root)
        unit = parent.findViewById(R.id.unit)

        checkbox.setOnClickListener {
            checkbox.invokeListener()
        }

        // Taps on the field go through the row's handler, so the placeholder is cleared the same
        // way.
        value.setOnClickListener {
            this@GoalInputView.root.performClick()
        }

        root.setOnClickListener {
            // Clears the "select" placeholder so the user types into an empty field; real values
            // are kept and the cursor goes to their end.
            if (value.text.toString() == defaultText()) {
                value.setText("")
            }
            value.requestFocus()
            value.setSelection(value.text.length)
            value.isCursorVisible = true
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(value, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private var inputValue = 0f
    private var fastingHours = 0.0

    fun setReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
    }

    fun setOnValueChangeListener(listener: ((Float) -> Unit)?) {
        // Reports only when focus leaves after setup on an editable row. Text that makes the parse
        // or conversion throw leaves neutralValue at 0, which is still passed to the listener.
        value.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && isUserInteracting && !isReadOnly) {

                val typeUnit = units.getTypeUnit(current.inputType())

                val userValue = value.text
                var neutralValue = 0f

                try {
                    neutralValue =
                        inputHelper.getNeutralValueForInputType(
                            typeUnit.type,
                            userValue.toString().normalizeNumber().toFloat()
                        )
                } catch (e: Exception) {
                }

                Timber.d("valueChanged neutral : %f userValue %s", neutralValue, userValue.toString())

                listener?.invoke(neutralValue)
            }
        }
    }

    fun setOnFavouriteChangeListener(listener: ((Boolean, Boolean, Int) -> Unit)?) {
        checkbox.setOnCheckedChangeListener { isChecked ->
            if (isUserInteracting && !isReadOnly) {

                // At the favourites limit: report it and revert the toggle
                if (OnboardingGoalsController.CURRENT_FAVS == 3 && checkbox.isChecked) {
                    // The second argument true marks the limit case, and the count passed is the
                    // unchanged three.
                    listener?.invoke(isChecked, true, OnboardingGoalsController.CURRENT_FAVS)
                    checkbox.isChecked = !isChecked
                } else {
                    // Count after this toggle: with 2 favourites, checking gives 3 and unchecking
                    // gives 1; the shared count itself is not changed here.
                    val favs =
                        if (isChecked) OnboardingGoalsController.CURRENT_FAVS + 1 else OnboardingGoalsController.CURRENT_FAVS - 1

                    listener?.invoke(
                        isChecked,
                        false,
                        favs
                    )
                }
            }
        }
    }

    fun setupData() {

        val typeUnit = units.getTypeUnit(current.inputType())

        text.text = current.label()

        setGoalValue(typeUnit)
        setGoalUnit(typeUnit)
        setIsFavourite()

        isUserInteracting = true

        // Read-only rows also disable every control once the values are shown, on top of the
        // listener guards.
        if (isReadOnly) {
            checkbox.isEnabled = false
            value.isEnabled = false
            root.isEnabled = false
        }
    }

    private fun setGoalUnit(typeUnit: InputTypeUnit) {
        // Fasting goals show the hours unit because the value field shows fastingHours, not the
        // stored minutes.
        unit.text = if (!checkIfFasting()) {
            typeUnit.unit
        } else {
            units.getUnit(EMBInputType.EMBInputTypeHours)
        }
    }

    private fun setGoalValue(typeUnit: InputTypeUnit) {

        // Must run first: for fasting goals it also fills fastingHours, which specialTextValue
        // then reads.
        val text = getValueText(typeUnit)

        if (!typeUnit.isEmpty(text)) {
            if (checkIfFasting()) {
                value.setText(specialTextValue())
            } else {
                value.setText(text)
            }
        } else {
            value.setText(defaultText())
        }
    }

    private fun setIsFavourite() {
        checkbox.isChecked = current.isFavourite
    }

    private fun checkIfFasting() =
        current.itemTags().contains("intermittent_fasting")

    private fun specialTextValue() = fastingHours.toString()

    private fun getValueText(typeUnit: InputTypeUnit, text: String = ""): String {
        var mText = text

        // A value of 0 returns the given text unchanged, empty by default, which setGoalValue
        // passes to typeUnit.isEmpty; a null value passes this check and is formatted as 0.
        if (current.value() != 0.0f) {
            inputValue = current.value() ?: 0f
            mText = inputHelper.formattedValue(
                typeUnit.type,
                inputHelper.getUserValueForInputType(typeUnit.type, inputValue)
            )

            if (checkIfFasting()) {
                convertMinutesToHours(inputValue)
            }
        }

        return mText
    }

    private fun convertMinutesToHours(minutes: Float) {
        // Stored minutes to hours: 90 minutes gives 1.5, and 100 gives 1.666… before round(2) is
        // applied.
        fastingHours = (minutes.toDouble() / 60.0).round(2)
    }

    private fun defaultText() = context.getString(R.string.select)
}
