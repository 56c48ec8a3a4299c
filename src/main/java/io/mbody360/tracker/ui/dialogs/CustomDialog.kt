/*
 * Provides a full-screen, transparent-backed dialog whose body is a recycler fed by a subclass's
 * Epoxy controller. The constructor inflates the binding, caches its views and makes the close
 * button dismiss. show makes the dialog non-cancelable and attaches the root view.
 * initializeWithTitle connects customDialogController's adapter to the recycler, so subclasses
 * override that property and call it once their controller is usable. The remaining helpers adjust
 * button text, visibility, listeners and spacing.
 */
package io.mbody360.tracker.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.DialogCustomBinding
import io.mbody360.tracker.main.MainModule
import io.mbody360.tracker.ui.other.OverScrollRecyclerView

import kotlin.math.roundToInt

/**
 * A null theme throws at the non-null assertion before the dialog is built, so callers passing a
 * nullable id must supply a real one.
 */
open class CustomDialog(context: Context, themeResId: Int? = R.style.CustomDialog_Normal) : Dialog(context, themeResId!!) {

    protected val container: OverScrollRecyclerView

    protected val title: TextView
    protected val hint: TextView

    protected val leftIconButton: ImageButton
    protected val rightIconButton: ImageButton

    protected val emptyServings: ConstraintLayout
    protected val emptyServingsIcon: ImageView

    protected val root: ConstraintLayout

    val saveBtn: Button
    val cancelBtn: Button
    val closeUpBtn: ImageButton
    val loading: ProgressBar

    /**
     * If this stays null, the recycler is given no adapter and the body remains empty.
     */
    protected open val customDialogController: EpoxyController? = null

    private val binding: DialogCustomBinding

    init {

        // The window can be null, in which case sizing and the transparent background are skipped.
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val attr = WindowManager.LayoutParams()
            // Copying the current attributes keeps every other window setting and changes only
            // width and height.
            attr.copyFrom(getWindow()?.attributes)
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attr.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attr
        }

        binding = DialogCustomBinding.inflate(layoutInflater)
        saveBtn = binding.btnSave
        closeUpBtn = binding.closeUpBtn
        cancelBtn = binding.btnCancel

        container = binding.container

        title = binding.title
        hint = binding.hint

        leftIconButton = binding.leftIconButton
        rightIconButton =  binding.rightIconButton

        emptyServings = binding.emptyServings.emptyServingsView
        emptyServingsIcon = binding.emptyServings.icon

        root = binding.root
        loading = binding.loading

        // This default dismiss is replaced if setCloseButtonListener is called.
        closeUpBtn.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate rather than at construction, so injected members cannot be
        // used from init.
        MBodyApplication.get(context).appComponent()
                .plus(MainModule())
                .inject(this)
    }

    override fun show() {
        // Each show turns off dismissal by back press and outside touch, so only the dialog's own
        // buttons close it.
        setCancelable(false)
        setContentView(binding.root)
        super.show()
    }

    open fun initializeWithTitle(@StringRes titleRes: Int) {
        initializeWithTitle(context.getString(titleRes))
    }

    open fun initializeWithTitle(title: String?) {
        this.title.text = title

        // This reads the subclass override, so the subclass controller must be creatable at this
        // point.
        container.adapter = customDialogController?.adapter
        container.layoutManager = LinearLayoutManager(container.context)
        container.initializeListeners()
    }

    open fun setPositiveButtonListener(function: () -> Unit) {
        saveBtn.setOnClickListener {
            // The callback runs before the dismiss.
            function.invoke()
            dismiss()
        }
    }

    fun setNegativeButtonListener(function: () -> Unit) {
        // This does not dismiss the dialog; the callback decides whether to close it.
        cancelBtn.setOnClickListener { function.invoke() }
    }

    fun showPositiveButtonWithText(btnText: String) {
        saveBtn.text = btnText
        saveBtn.visibility = View.VISIBLE
    }

    fun showPositiveButtonWithTextAndBackground(btnText: String, drawable: Drawable) {
        saveBtn.text = btnText
        saveBtn.background = drawable
        saveBtn.visibility = View.VISIBLE
    }

    fun showNegativeButtonWithText(btnText: String) {
        cancelBtn.text = btnText
        cancelBtn.visibility = View.VISIBLE
    }

    fun hideCloseButton() {
        closeUpBtn.visibility = View.GONE
    }

    fun hidePosAndNegButtons() {
        saveBtn.visibility = View.GONE
        cancelBtn.visibility = View.GONE
    }

    fun setCloseButtonListener(function: () -> Unit) {
        // This replaces the default close action and still dismisses after the callback.
        closeUpBtn.setOnClickListener {
            function.invoke()
            dismiss()
        }
    }

    fun showWithSpaceBetweenButtons() {
        with(ConstraintSet()) {
            clone(root)

            // Clearing cancel's end and save's start constraints detaches the two buttons from
            // each other, leaving each held by its remaining constraints.
            clear(cancelBtn.id, ConstraintSet.END)
            clear(saveBtn.id, ConstraintSet.START)

            applyTo(root)
        }

        // getDimension returns pixels as a float, and rounding turns 15.5 into 16.
        val horizontalPadding = context.resources.getDimension(R.dimen.dialog_padding).roundToInt()
        (cancelBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Padding goes only on the outer sides: left of cancel and right of save.
            leftMargin = horizontalPadding
            rightMargin = 0
        }

        (saveBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = 0
            rightMargin = horizontalPadding
        }
    }

    /**
     * The base returns 0f for subclasses that do not produce a value.
     */
    open fun getValue() : Float {
        return 0f
    }
}
