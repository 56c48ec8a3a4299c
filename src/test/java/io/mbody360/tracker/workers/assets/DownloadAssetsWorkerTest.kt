package io.mbody360.tracker.workers.assets

import android.content.Context
import androidx.work.WorkManager
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper
import io.mbody360.tracker.utils.SharedPrefsConstants
import io.mbody360.tracker.workers.WorkersTestEnvironment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
class DownloadAssetsWorkerTest {
    private val env = WorkersTestEnvironment()

    @After
    fun tearDown() = env.close()

    @Test
    fun loginLeavesTheSeedsIconsInFilesDir() {
        val component = MBodyApplication[env.context].appComponent()
        env.context.getSharedPreferences(env.context.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putString(SharedPrefsConstants.CURRENT_SERVER_URL, env.server.baseUrl()).commit()
        env.startWorkManager(mapOf(DownloadAssetsWorker::class.java to DownloadAssetsWorker.Factory(component.restApi(), env.db, component.urlCreator())))
        // The user model as ApiModule builds it, on this test's WorkManager (the app's was made at its start).
        val db = component.userModel().db
        UserModel(db, component.restApi(), null, null, component.rxSharedPreferences(), WorkManager.getInstance(env.context),
            PlanRemindersHelper(env.context, db), SupplementsDetailRemindersHelper(env.context, db), MBodyDatabase.CURRENT_DB_VERSION)
            .login("client@example.com", "tracker").subscribeOn(Schedulers.io()).toBlocking().first()

        val icons = File(env.context.filesDir, DownloadAssetsWorker.ASSETS_FOLDER)
        val end = System.currentTimeMillis() + 10_000
        while ((icons.list()?.size ?: 0) < 4 && System.currentTimeMillis() < end) {
            env.runMainLooper()
            Thread.sleep(10)
        }
        assertEquals(listOf("sugar_off.png", "sugar_on.png", "water_off.png", "water_on.png"), icons.list()?.sorted())
    }
}
