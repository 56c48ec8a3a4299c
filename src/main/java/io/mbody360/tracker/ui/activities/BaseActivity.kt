package io.mbody360.tracker.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar

import io.mbody360.tracker.R
import io.mbody360.tracker.ui.other.PlanSelector
import io.mbody360.tracker.utils.FirebaseEventsLogger

import javax.inject.Inject

/**
 * Base of the app's activities. The fields are set by each screen's injector
 * (BaseActivity_MembersInjector).
 */
abstract class BaseActivity : AppCompatActivity() {

    // A field, since a property's getter would clash with Context.getMainThreadHandler().
    @JvmField
    @Inject
    var mainThreadHandler: Handler? = null

    @Inject
    lateinit var planSelector: PlanSelector

    @Inject
    lateinit var firebaseEventsLogger: FirebaseEventsLogger

    /** Shows the title in the action bar, with the up arrow (which closes the screen) when asked. */
    fun fillToolbar(title: String, showBack: Boolean) {
        supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(showBack)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun logScreenEvent(screenName: String) = firebaseEventsLogger.logScreenEvent(screenName)

    /** Runs the action on the main thread unless the screen is closing or closed. */
    fun runOnUiThreadIfAlive(action: () -> Unit) {
        runOnUiThread {
            if (!isFinishing && !isDestroyed) action()
        }
    }

    /**
     * Tells the user a permission was refused, with a way to the app's settings to grant it.
     */
    fun permissionsDenied(view: View) {
        Snackbar.make(view, R.string.permissions_denied, Snackbar.LENGTH_LONG)
            .setAction(R.string.settings) {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
            }
            .show()
    }
}
