package io.mbody360.tracker.more.ui.views

import io.mbody360.tracker.db.model.EMBDocumentFile

/** DocumentsActivity as DocumentsPresenter sees it. */
interface DocumentsView {
    fun showDocuments(documents: List<EMBDocumentFile>)
}
