/*
 * Builds workers for WorkManager by finding the injected ChildWorkerFactory provider whose class
 * key has the requested class name, then asking that provider's factory to create the worker.
 */
package io.mbody360.tracker.workers.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class AppWorkerFactory @Inject constructor(private val workers: Map<Class<out Worker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>): WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // If no key has that name, workerFactory is null and createWorker returns null.
        var workerFactory = workers.filter { workerClassName == it.key.name}
            .values.firstOrNull()

        return workerFactory?.get()?.create(appContext, workerParameters)
    }
}
