/*
 * Builds the one Dagger graph in onCreate and serves it to callers and to WorkManager. Because
 * component is lateinit, appComponent() and getWorkManagerConfiguration() throw
 * UninitializedPropertyAccessException if they are called before onCreate has run.
 */
package io.mbody360.tracker

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

/**
 * The app: builds the Dagger graph, hands its worker factory to WorkManager and starts the app
 * lifecycle observer.
 */
open class MBodyApplication : Application(), Configuration.Provider {

    private lateinit var component: MBodyComponent

    override fun onCreate() {
        super.onCreate()
        component = DaggerMBodyComponent.builder().mBodyModule(MBodyModule(this)).build()
        ProcessLifecycleOwner.get().lifecycle.addObserver(component.appLifecycleObserver())
    }

    fun appComponent(): MBodyComponent = component

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(component.workerFactory()).build()

    companion object {
        // Works from any Context because it goes through applicationContext; the cast throws
        // ClassCastException if the application object is not an MBodyApplication.
        @JvmStatic
        operator fun get(context: Context): MBodyApplication =
            context.applicationContext as MBodyApplication
    }
}
