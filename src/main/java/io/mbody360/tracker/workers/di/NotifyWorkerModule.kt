/*
 * Registers NotifyWorker's Factory with Dagger as a ChildWorkerFactory entry in a multibound map
 * keyed by the NotifyWorker class.
 */
package io.mbody360.tracker.workers.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import io.mbody360.tracker.workers.notifications.NotifyWorker
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import io.mbody360.tracker.workers.factory.WorkerKey

@Module
abstract class NotifyWorkerModule {
    /**
     * Binds only aliases the given Factory, so it must implement ChildWorkerFactory.
     */
    @Binds
    @IntoMap
    @WorkerKey(NotifyWorker::class)
    internal abstract fun provideNotifyWorkerFactory(worker: NotifyWorker.Factory): ChildWorkerFactory
}
