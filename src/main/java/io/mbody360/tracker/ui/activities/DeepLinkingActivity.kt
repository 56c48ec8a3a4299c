package io.mbody360.tracker.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.main.ui.activities.ChatActivity
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.main.ui.activities.PlanActivity
import io.mbody360.tracker.main.ui.activities.VideosActivity
import io.mbody360.tracker.more.ui.activities.DocumentsActivity
import io.mbody360.tracker.splash.SplashActivity
import io.mbody360.tracker.utils.SharedPrefsConstants
import javax.inject.Inject

/**
 * Entry for a link into the app. A logged-in user goes to the main screen, with the screen the
 * link's last path part names (chat, plan, videos, documents) on top of it; anyone else starts
 * at the splash screen, which leads to the login.
 */
class DeepLinkingActivity : BaseActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[this].appComponent().inject(this)
        if (!sharedPreferences.getBoolean(SharedPrefsConstants.LOGGED_IN_KEY, false)) {
            startActivity(Intent(this, SplashActivity::class.java))
        } else {
            val target = when (intent.data?.lastPathSegment) {
                "chat" -> ChatActivity::class.java
                "plan" -> PlanActivity::class.java
                "videos" -> VideosActivity::class.java
                "documents" -> DocumentsActivity::class.java
                else -> null
            }
            val main = Intent(this, MainActivity::class.java)
            startActivities(if (target == null) arrayOf(main) else arrayOf(main, Intent(this, target)))
        }
        finish()
    }
}
