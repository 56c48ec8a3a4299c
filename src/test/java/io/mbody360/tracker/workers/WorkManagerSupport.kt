package io.mbody360.tracker.workers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A validated network, which meets the workers' CONNECTED constraint. */
fun connectValidatedNetwork(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * WorkManager running its work at once on the calling thread, creating workers through factory;
 * workers run on workerExecutor (the main thread hands them on).
 */
fun runWorkManagerAtOnce(context: Context, factory: WorkerFactory, workerExecutor: Executor = Executor { it.run() }) {
    connectValidatedNetwork(context)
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
