/*
 * Pulls chat messages from the server for each distinct client attached to a stored track and
 * upserts them locally. scheduleJob enqueues a single named request that needs a network and
 * replaces any pending one. doWork walks clients, then their messages, and saves each message as
 * up to date with its client's local id. Factory supplies the api and database.
 */
package io.mbody360.tracker.workers.chat

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBChatMessage
import io.mbody360.tracker.db.model.EMBEntity
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.extensions.sendReportToCrashlytics
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Fetches the chat messages of the clients with a track into the database: a message already
 * stored (by server id) is updated, a new one is added.
 */
class ChatMessagesWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) {
            val request = OneTimeWorkRequest.Builder(ChatMessagesWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE under the class name keeps at most one sync: a second call cancels the
            // queued or running request and enqueues this one.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(ChatMessagesWorker::class.java.name, ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun doWork(): Result {
        return try {
            // distinctBy id stops a client shared by two tracks from being fetched twice. Tracks
            // without a client are skipped.
            for (client in EMBTrack.getAll(db).mapNotNull { it.client }.distinctBy { it.id }) {
                for (message in api.messages(client.serverId).toBlocking().first()) {
                    // Matching by server id makes reruns idempotent: a message fetched again
                    // overwrites its row instead of adding a duplicate.
                    val stored = db.embChatMessageDao().getByServerId(message.id) ?: EMBChatMessage()
                    stored.serverId = message.id
                    stored.timestamp = message.timestamp
                    stored.syncStatus = EMBEntity.UP_TO_DATE
                    stored.fromId = message.fromId
                    stored.toId = message.toId
                    stored.text = message.text
                    stored.clientId = client.id
                    stored.save(db)
                }
            }
            Result.success()
        } catch (e: Exception) {
            e.sendReportToCrashlytics()
            // One failing client aborts the loop. Messages already saved stay, and the retry
            // fetches every client again.
            Result.retry()
        }
    }

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            ChatMessagesWorker(api, db, appContext, params)
    }
}
