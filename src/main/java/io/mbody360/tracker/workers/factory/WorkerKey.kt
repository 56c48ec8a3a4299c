package io.mbody360.tracker.workers.factory

import androidx.work.Worker
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Map key of the worker map that AppWorkerFactory reads: the worker class a ChildWorkerFactory builds.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value: KClass<out Worker>)
