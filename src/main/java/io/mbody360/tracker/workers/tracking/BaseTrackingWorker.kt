/*
 * Sends each locally changed tracking entity to the server in one blocking pass and writes the
 * returned id and timestamp back. scheduleJob stores callbacks in shared lists and enqueues a
 * network-bound unique work request. doWork runs one pass at a time per worker class and routes
 * each entity to the subclass's new or update request. handleApiError cleans up rejected entities
 * and collects out-of-sync tracks for onSaveComplete to refresh.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import android.os.Build
import androidx.core.util.Pair
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.entities.track.TrackRequest
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBClient
import io.mbody360.tracker.db.model.EMBEntity
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.db.model.EMBSyncableEntry
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.extensions.sendReportToCrashlytics
import it.obleria.fitbit.retrofit.RetrofitException
import java.time.Duration
import rx.Observable
import timber.log.Timber

abstract class BaseTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
): Worker(context, params) {

    /**
     * Server error codes compared with RetrofitException.errorCode in handleApiError, alongside
     * HTTP 404 and 401.
     */
    companion object {
        const val TRACK_INACTIVE = 494
        const val TRACK_DELETED = 495
        const val OUT_OF_SYNC = 496

        // One-shot callbacks, cleared after being invoked
        private val successCallbacks = mutableListOf<() -> Unit>()
        /**
         * These lists are shared by every subclass and every run, so the first entry outcome of
         * any run fires and clears callbacks queued for other tags too.
         */
        private val errorCallbacks = mutableListOf<() -> Unit>()

        /** Removes and runs the callbacks that the list holds at this moment. */
        private fun invokeAndClear(callbacks: MutableList<() -> Unit>) {
            // The callbacks run after the lock is released, so a callback that calls scheduleJob
            // adds to the emptied list, not to the copy being run.
            synchronized(callbacks) { callbacks.toList().also { callbacks.clear() } }.forEach { it.invoke() }
        }

        fun scheduleJob(tag: String, workerClass: Class<out ListenableWorker>, context: Context, onSuccess: () -> Unit, onError: () -> Unit) {
            synchronized(successCallbacks) { successCallbacks.add(onSuccess) }
            synchronized(errorCallbacks) { errorCallbacks.add(onError) }

            val workManager = WorkManager.getInstance(context)
            // Together with REPLACE below, this keeps at most one queued request per tag.
            workManager.cancelUniqueWork(tag)

            val constraintsBuilder: Constraints.Builder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)

            // setRequiresDeviceIdle needs API 23 and the Duration overload of setBackoffCriteria
            // needs API 26, hence these version checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                constraintsBuilder.setRequiresDeviceIdle(false)
            }

            val constraints = constraintsBuilder.build()
            val requestBuilder = OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(constraints)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, Duration.ofMillis(5000L))
            }

            val request = requestBuilder.build()
            workManager.beginUniqueWork(tag, ExistingWorkPolicy.REPLACE, request).enqueue()
        }
    }

    /**
     * handleApiError fills this for OUT_OF_SYNC errors, and onSaveComplete empties it once it has
     * requested the days for each track.
     */
    private val outOfSyncTracks = mutableListOf<EMBTrack>()
    protected var jobResult: Result? = null

    // A run under way goes on when REPLACE cancels it, so two runs could both post one new entry, or
    // one save its older copy over an edit made meanwhile: runs of one worker class take turns, and
    // edits that lock the class too (TrackModel.saveServings) wait for them.
    override fun doWork(): Result = synchronized(javaClass) { syncEntries() }

    private fun syncEntries(): Result {
        // The result starts as success, and only onSaveError, reached when the stream itself
        // fails, turns it into failure.
        jobResult = Result.success()

        // flatMap merges the requests made for each entry, so the responses may arrive in any
        // order.
        getSyncNeeded()
            .flatMapIterable { it -> it }
            .doOnNext { Timber.d("Sending new value %s for %s", it.javaClass.name, it.id) }
            .flatMap { syncEntry ->
                var apiResponse = if (syncEntry.isNew()) processNewRequest(syncEntry) else processUpdateRequest(syncEntry)
                // An error becomes a null response here, so one rejected entry does not end the
                // stream and the remaining entries still get sent.
                apiResponse = apiResponse.onErrorReturn { handleApiError(it, syncEntry) }

                // zip pairs the entry with the first response only, because the just side
                // completes after one item.
                Observable.zip(
                    Observable.just(syncEntry),
                    apiResponse
                ) { req, resp -> Pair(req, resp) }
            }
            .toBlocking()
            .subscribe({
                onSaveSuccess(it)
            }, {
                onSaveError(it)
            }, {
                onSaveComplete()
            })

        // The blocking subscribe above holds doWork until every entry is handled, so jobResult is
        // final by the time it reaches this line.
        return jobResult!!
    }

    abstract protected fun getSyncNeeded(): Observable<List<EMBSyncableEntity>>

    abstract protected fun processNewRequest(entry: EMBSyncableEntity): Observable<TrackRequest.UpdateResponse>

    abstract protected fun processUpdateRequest(entry: EMBSyncableEntity): Observable<TrackRequest.UpdateResponse>

    /**
     * Worked case: a 495 error deletes the entry in handleApiError and yields Pair(entry, null).
     * Here the null timestamp skips the save, yet the success callbacks still run.
     */
    private fun onSaveSuccess(result: Pair<EMBSyncableEntity, TrackRequest.UpdateResponse>?) {
            val syncEntry = result?.first
            val syncResponse = result?.second

            Timber.d("About to save entry: %s:%d", syncEntry?.javaClass?.name, syncEntry?.id)

            // Only a response with a timestamp marks the entry UP_TO_DATE, and a null response
            // saves nothing.
            if(syncResponse?.timestamp != null) {
                syncEntry?.serverId = syncResponse.id
                syncEntry?.timestamp = syncResponse.timestamp!!
                syncEntry?.syncStatus = EMBEntity.UP_TO_DATE
                syncEntry?.save(db)
            }

            invokeAndClear(successCallbacks)
    }

    // Returns null so the failed entry is passed on without a response
    open fun handleApiError(error: Throwable, entry: EMBSyncableEntity): TrackRequest.UpdateResponse? {
        error.sendReportToCrashlytics()

        val retError = error as RetrofitException
        Timber.d("Got API error : %s", retError.localizedMessage)

        // Codes 404 and 401 delete the entry only, while 494 and 495 also deactivate its track.
        // Code 496 deletes the entry and queues its track for a day refresh. Any other code leaves
        // the entry as it is.
        when(retError.errorCode) {
            404, 401 -> {
                entry.delete(db)
                Timber.d("Removed : %d.", entry.id)
            }
            TRACK_INACTIVE -> {
                if(entry is EMBSyncableEntry) {
                    EMBTrack.getById(db, entry.trackId).track.deactivate(db)
                }
                entry.delete(db)
                Timber.d("Track not active or invalid : %d", retError.errorCode)
            }
            TRACK_DELETED -> {
                if(entry is EMBSyncableEntry) {
                    EMBTrack.getById(db, entry.trackId).track.deactivate(db)
                }
                entry.delete(db)
                Timber.d("Track not active or invalid : %d", retError.errorCode)
            }
            OUT_OF_SYNC -> {
                if(entry is EMBSyncableEntry) {
                    val track = EMBTrack.getById(db, entry.trackId).track
                    outOfSyncTracks.add(track)
                }
                entry.delete(db)
                Timber.d("Entry out of sync : %d.", entry.id)
            }
        }

        // This runs once per rejected entry, but the first call empties the list.
        invokeAndClear(errorCallbacks)

        return null
    }

    open fun onSaveComplete() {
        // distinct on serverId sends one days request per track, so three 496 entries from one
        // track cause a single request.
        Observable.from(outOfSyncTracks)
            .distinct { track -> track.serverId }
            .subscribe({
                val track = it
                api.days(EMBClient.getById(db, track.clientId).serverId, track.serverId)
                    .subscribe({ response ->
                        EMBTrackDay.update(db, response, track)
                    }, { error ->
                        Timber.e("Error syncing track days: %s", error.message)
                    })
            }, {
                Timber.e("Error syncing track days: %s", it.message)
            }, {
                outOfSyncTracks.clear()
            })
    }

    fun onSaveError(error: Throwable)  {
        // The stream stops here, so later entries are not processed and onSaveComplete is not
        // called, which leaves outOfSyncTracks unrefreshed.
        jobResult = Result.failure()
        error.sendReportToCrashlytics()

        if (error is RetrofitException) {
            Timber.d("Im here, on the onError callback : %s", error.localizedMessage)
        } else {
            Timber.d("Unknown error : %s", error.localizedMessage)
        }

        invokeAndClear(errorCallbacks)
    }
}
