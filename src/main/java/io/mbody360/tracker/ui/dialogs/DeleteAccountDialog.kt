/*
 * Shows a full-screen confirmation dialog that displays the given email and lets the user close,
 * cancel or confirm account deletion. The binding is inflated and its views are wired once in the
 * init block. Close and cancel only dismiss the dialog. Delete only runs the caller's callback.
 */
package io.mbody360.tracker.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.DialogDeleteAccountBinding

class DeleteAccountDialog(context: Context, email: String, private val onDelete: () -> Unit): Dialog(context, R.style.CustomDialog_Normal) {
    private val closeBtn: ImageButton
    private val cancelBtn: Button
    private val deleteBtn: Button
    private val emailText: TextView

    init {
        // The transparent background and a MATCH_PARENT width and height make the window fill the
        // screen. Copying the current attributes first keeps every other window setting as it was.
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = WindowManager.LayoutParams()
            params.copyFrom(window?.attributes)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
        // Back presses and outside touches cannot close the dialog, so the close and cancel
        // buttons are the only ways out.
        setCancelable(false)
        val binding = DialogDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        closeBtn = binding.dialogDeleteAccountClose
        cancelBtn = binding.dialogDeleteAccountCancel
        deleteBtn = binding.dialogDeleteAccountSave
        emailText = binding.dialogDeleteAccountEmail
        emailText.text = email
        closeBtn.setOnClickListener {
            dismiss()
        }
        cancelBtn.setOnClickListener {
            dismiss()
        }
        // Confirming does not dismiss the dialog. If the dialog should close, onDelete has to call
        // dismiss.
        deleteBtn.setOnClickListener {
            onDelete()
        }
    }

}
