/*
 * Opens an email chooser with either a prefilled support message or an account deletion request,
 * both sent to the same fixed support address. Each method builds a header from the OS release,
 * manufacturer, model, a fixed app version, the app name, the user's email and the practice. It
 * then wraps an ACTION_SEND intent in a chooser. If no activity can handle the chooser, a short
 * toast is shown instead of letting the exception propagate.
 */
package io.mbody360.tracker.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.widget.Toast

import io.mbody360.tracker.R

object EmailUtil {
    fun sendSupportEmail(mail: String, practice: String, appName: String, activity: Activity) {
        val email = "support@helpdesk.example"
        val subject: String = activity.resources.getString(R.string.email_support_subject)
        // The argument order must match the format placeholders in R.string.email_message_header.
        val messageHeader = activity.resources.getString(
            R.string.email_message_header,
            Build.VERSION.RELEASE,
            Build.MANUFACTURER,
            Build.MODEL,
            "2.6.6",
            appName,
            mail,
            practice
        )
        val emailIntent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to apps that accept email messages.
        emailIntent.type = "message/rfc822"
        // EXTRA_EMAIL expects a String array, not a single String.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, messageHeader)

        try {
            val chooserTitle = activity.resources.getString(R.string.email_chooser_title)
            activity.startActivity(Intent.createChooser(emailIntent, chooserTitle))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun sendAccountDeletionRequestEmail(mail: String, practice: String, appName: String, activity: Activity) {
        val to = "support@helpdesk.example"
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "message/rfc822"

        val messageHeader = activity.resources.getString(
            R.string.email_message_header,
            Build.VERSION.RELEASE,
            Build.MANUFACTURER,
            Build.MODEL,
            "2.6.6",
            appName,
            mail,
            practice
        )

        val deleteAccountBody = activity.resources.getString(R.string.dialog_delete_account_body)
        // The deletion body combines the dialog wording and the device header into one string
        // through the placeholders of email_delete_account_body.
        val emailBody = activity.resources.getString(R.string.email_delete_account_body, deleteAccountBody, messageHeader)

        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
        val subject = activity.resources.getString(R.string.email_delete_account_subject)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))

        try {
            val chooserTitle = activity.resources.getString(R.string.email_chooser_title)
            activity.startActivity(Intent.createChooser(emailIntent, chooserTitle))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }
}
