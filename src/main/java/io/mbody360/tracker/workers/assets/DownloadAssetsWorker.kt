/*
 * A background job that downloads a document by id and unpacks the zip into filesDir/icons; the id
 * is the assets one unless the input data says otherwise. scheduleJob queues a one-time request
 * carrying the id. WorkManager later runs doWork, which builds its own Retrofit client with the
 * request interceptor and blocks until the download is handled. Factory supplies the injected
 * dependencies when the worker is created.
 */
package io.mbody360.tracker.workers.assets

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.R
import io.mbody360.tracker.api.MBodyDocumentsRestApi
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.network.HttpMBodyInterceptor
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.utils.MBodyFileUtils
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import java.io.File
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import timber.log.Timber

/**
 * Downloads the assets zip (the icons) from the server chosen in developer settings, or the
 * default one, and unpacks it into filesDir/icons.
 */
class DownloadAssetsWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    private val urlCreator: UrlCreator,
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object {
        const val DOCUMENT_ID = "document_id"
        const val ASSETS_DOCUMENT = "assets"
        const val ASSETS_FOLDER = "icons"

        /** Queued with the configuration lists' download (UserModel.refreshConfiguration). */
        @JvmStatic
        @JvmOverloads
        fun scheduleJob(workManager: WorkManager, documentId: String = ASSETS_DOCUMENT) {
            // No constraints or unique name are set, so each call queues its own request.
            workManager.enqueue(OneTimeWorkRequest.Builder(DownloadAssetsWorker::class.java)
                .setInputData(Data.Builder().putString(DOCUMENT_ID, documentId).build()).build())
        }
    }

    override fun doWork(): Result {
        // The interceptor gets the preferences opened under the app name. serverUrl is read on
        // every run, so a server changed in settings applies to the next download.
        val prefs = RxSharedPreferences.create(applicationContext.getSharedPreferences(applicationContext.getString(R.string.app_name), Context.MODE_PRIVATE))
        val documentsApi = Retrofit.Builder()
            .baseUrl(urlCreator.serverUrl())
            .client(OkHttpClient.Builder().addInterceptor(HttpMBodyInterceptor(prefs)).build())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(MBodyDocumentsRestApi::class.java)
        return try {
            // The zip is read while the call is open: first() cancels the streamed call after it.
            documentsApi.document(inputData.getString(DOCUMENT_ID) ?: ASSETS_DOCUMENT).map { body ->
                MBodyFileUtils.processZipResponse(applicationContext, body, File(applicationContext.filesDir, ASSETS_FOLDER).path)
            }.toBlocking().first()
            // Any failure, including an empty stream, which makes first() throw, returns retry.
            // WorkManager then runs the job again after its backoff delay instead of giving up.
            Result.success()
        } catch (e: Exception) {
            Timber.e("Error downloading assets: %s", e.message)
            Result.retry()
        }
    }

    /**
     * Lets the worker factory build this worker with injected dependencies, since WorkManager
     * itself passes only the context and parameters.
     */
    class Factory @Inject constructor(
        private val api: MBodyRestApi,
        private val db: MBodyDatabase,
        private val urlCreator: UrlCreator
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            DownloadAssetsWorker(api, db, urlCreator, appContext, params)
    }
}
