/*
 * A suspend check compares the running build's version code with the backend minimum. It then
 * either stops the app behind an update dialog, lets the caller go on through onOk, or hands a
 * failure to onError.
 */
package io.mbody360.tracker.checkers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.mbody360.tracker.BuildConfig
import io.mbody360.tracker.R
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.ui.dialogs.MessageDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the backend for the lowest app version it still serves. An older app gets a dialog that
 * leads to the store and nothing else; a failed request calls onError.
 */
class NewVersionChecker(private val api: MBodyRestApi) {

    suspend fun checkMinAppVersion(activity: Activity, onOk: (() -> Unit)?, onError: () -> Unit) {
        val minVersion = try {
            // The Rx request is awaited blocking on the IO dispatcher, so the caller's thread is
            // not held while it runs.
            withContext(Dispatchers.IO) { api.minAppVersion().toBlocking().first().minVersionCode }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError()
            return
        }
        // Example: build 41 against a minimum of 42 shows the dialog and skips onOk; 42 against 42
        // goes on.
        if (BuildConfig.VERSION_CODE < minVersion) {
            showUpdateDialog(activity)
        } else {
            onOk?.invoke()
        }
    }

    private fun showUpdateDialog(activity: Activity) {
        if (activity.isFinishing) return
        val dialog = MessageDialog(activity)
        dialog.initializeWithTitle(R.string.new_version_title)
        dialog.setData(R.string.new_version_message)
        dialog.showPositiveButtonWithText(activity.getString(R.string.new_version_update))
        dialog.hideCloseButton()
        // With no close button and no cancel, the store button is the dialog's only action.
        dialog.setCancelable(false)
        dialog.setPositiveButtonListener {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.packageName)))
        }
        dialog.show()
    }
}
