package io.mbody360.tracker.workers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.entities.login.LoginModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBClient
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.network.HttpMBodyInterceptor
import io.mbody360.tracker.workers.factory.AppWorkerFactory
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import it.obleria.fitbit.retrofit.RxErrorHandlingCallAdapterFactory
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend stand-in on a free port with its seed user logged in, an in-memory database holding
 * the seed's client, plan and track (started today), and WorkManager running its work at once on
 * the calling thread, creating workers through AppWorkerFactory.
 */
class WorkersTestEnvironment {
    val context = RuntimeEnvironment.getApplication()
    val server = MBodyStubServer(File(stubsDir(), "io/mbody360/stub/server/seed.json"), 0).apply { start() }
    val prefs: RxSharedPreferences = RxSharedPreferences.create(context.getSharedPreferences("test", 0))
    val api: MBodyRestApi = Retrofit.Builder().baseUrl(server.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(HttpMBodyInterceptor(prefs)).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build().create(MBodyRestApi::class.java)
    val db: MBodyDatabase = Room.inMemoryDatabaseBuilder(context, MBodyDatabase::class.java).allowMainThreadQueries().build()
    val plan = EMBPlan().apply { serverId = "plan-1"; duration = 21 }
    val track = EMBTrack()

    init {
        val login = api.login(LoginModel.Credentials("client@example.com", "tracker")).toBlocking().first()
        prefs.getString(HttpMBodyInterceptor.TOKEN_KEY).set(login.token)
        val client = EMBClient().apply { serverId = login.clientId }
        client.id = client.save(db)
        plan.id = plan.save(db)
        track.apply {
            serverId = "track-1"; clientId = client.id; planId = plan.id; active = true
            formattedStartDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        }
        track.id = track.save(db)
    }

    fun startWorkManager(factories: Map<Class<out Worker>, ChildWorkerFactory>) =
        runWorkManagerAtOnce(context, AppWorkerFactory(factories.mapValues { (_, factory) -> Provider { factory } }))

    fun runMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    fun close() {
        WorkManagerImpl.setDelegate(null)
        db.close()
        server.stop()
    }

    private fun stubsDir(): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        return File(dir, "stubs")
    }
}

/**
 * WorkManager running its work at once on the calling thread, creating workers through factory;
 * workers run on workerExecutor (the main thread hands them on).
 */
fun runWorkManagerAtOnce(context: Context, factory: WorkerFactory, workerExecutor: Executor = Executor { it.run() }) {
    // A validated network meets the workers' CONNECTED constraint.
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    // WorkManager keeps one set of constraint trackers per process; an earlier test's app still
    // holds them (with its network state), so this test's WorkManager gets its own.
    Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val configuration = Configuration.Builder()
        .setExecutor(workerExecutor)
        .setTaskExecutor { it.run() }
        .setWorkerFactory(factory)
        .build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
}
