package io.mbody360.tracker.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.api.MBodyDocumentsRestApi
import io.mbody360.tracker.db.MBodyDatabase
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Downloads one of the client's documents (EXTRA_DOCUMENT_ID, its server id) through
 * MBodyDocumentsRestApi into the external cache's "documents" folder, under EXTRA_FILE_NAME, then
 * broadcasts ACTION_DOWNLOADED locally with the document id and the file's path (no path: failed).
 */
class DownloadService : Service() {

    @Inject
    lateinit var restApi: MBodyDocumentsRestApi

    @Inject
    lateinit var db: MBodyDatabase

    override fun onCreate() {
        super.onCreate()
        MBodyApplication[this].appComponent().inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getStringExtra(EXTRA_DOCUMENT_ID) ?: return START_NOT_STICKY
        val name = intent.getStringExtra(EXTRA_FILE_NAME) ?: id
        Thread {
            val result = Intent(ACTION_DOWNLOADED).putExtra(EXTRA_DOCUMENT_ID, id)
            try {
                val file = File(File(externalCacheDir ?: cacheDir, "documents").apply { mkdirs() }, name)
                // Read while the streamed call is open: first() cancels it afterwards.
                restApi.document(id).map { body ->
                    body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }.toBlocking().first()
                result.putExtra(EXTRA_PATH, file.path)
            } catch (e: Exception) {
                Timber.e(e)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(result)
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_DOWNLOADED = "io.mbody360.tracker.DOCUMENT_DOWNLOADED"
        const val EXTRA_DOCUMENT_ID = "document_id"
        const val EXTRA_FILE_NAME = "file_name"
        const val EXTRA_PATH = "path"
    }
}
