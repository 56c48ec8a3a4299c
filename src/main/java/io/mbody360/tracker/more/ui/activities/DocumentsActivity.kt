/*
 * Lists the documents DocumentsPresenter loads, starts a DownloadService run for each tapped
 * document, and opens the saved file when the service's local broadcast comes back. The
 * downloading set holds the server ids still in flight: download adds to it, the receiver removes
 * from it, and the adapter reads it to show each row's progress bar. The receiver is registered in
 * onCreate and unregistered in onDestroy, so broadcasts sent after the activity is destroyed are
 * not delivered here.
 */
package io.mbody360.tracker.more.ui.activities

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ItemDocumentBinding
import io.mbody360.tracker.db.model.EMBDocumentFile
import io.mbody360.tracker.main.MainModule
import io.mbody360.tracker.more.ui.presenter.DocumentsPresenter
import io.mbody360.tracker.more.ui.views.DocumentsView
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.services.DownloadService
import io.mbody360.tracker.ui.activities.BaseActivity
import java.io.File
import javax.inject.Inject

/** The client's documents: a tap downloads one (DownloadService) and opens it. */
class DocumentsActivity : BaseActivity(), DocumentsView {

    @Inject
    lateinit var presenter: DocumentsPresenter

    @Inject
    lateinit var urlCreator: UrlCreator

    private var documents: List<EMBDocumentFile> = emptyList()
    /**
     * Server ids with a download under way; because it is a set, a second tap on the same row
     * cannot start a second download.
     */
    private val downloading = mutableSetOf<String>()
    private lateinit var list: RecyclerView

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The id is removed before the path check, so the spinner stops on a failed download
            // as well as on a successful one.
            intent.getStringExtra(DownloadService.EXTRA_DOCUMENT_ID)?.let { downloading.remove(it) }
            list.adapter?.notifyDataSetChanged()
            val path = intent.getStringExtra(DownloadService.EXTRA_PATH)
            // A broadcast without a path counts as a failed download and only shows a toast.
            if (path == null) {
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                return
            }
            // The file is shared through FileProvider under the authority "<package>.provider".
            // getUriForFile throws if no provider with that authority covers the file's directory.
            // The read grant lets the chosen viewer open the content URI.
            val uri = FileProvider.getUriForFile(context, "$packageName.provider", File(path))
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.no_application_found, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[this].appComponent().plus(MainModule()).inject(this)
        setTitle(R.string.my_documents)
        list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@DocumentsActivity)
            adapter = DocumentsAdapter()
        }
        setContentView(list)
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(DownloadService.ACTION_DOWNLOADED))
        presenter.bindView(this)
        presenter.loadDocuments()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun showDocuments(documents: List<EMBDocumentFile>) {
        this.documents = documents
        list.adapter?.notifyDataSetChanged()
    }

    private fun download(document: EMBDocumentFile) {
        // add returns false when the id is already present, so a repeated tap during a download
        // returns here without doing anything.
        if (!downloading.add(document.serverId)) return
        list.adapter?.notifyDataSetChanged()
        // The file name is the URL's part after its last slash, or the server id when the URL is
        // null or ends in a slash. For example, ".../files/report.pdf" gives "report.pdf", while
        // ".../files/" gives "", which is blank and so falls back to the id.
        startService(Intent(this, DownloadService::class.java)
            .putExtra(DownloadService.EXTRA_DOCUMENT_ID, document.serverId)
            .putExtra(DownloadService.EXTRA_FILE_NAME, document.url?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: document.serverId))
    }

    inner class DocumentsAdapter : RecyclerView.Adapter<DocumentsAdapter.Holder>() {
        inner class Holder(val binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = documents.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemDocumentBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val document = documents[position]
            holder.binding.name.text = document.name
            // The progress bar is visible only while this document's server id is in downloading.
            holder.binding.progress.visibility = if (document.serverId in downloading) View.VISIBLE else View.GONE
            holder.binding.root.setOnClickListener { download(document) }
        }
    }
}
