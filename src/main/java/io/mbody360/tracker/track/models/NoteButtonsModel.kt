/*
 * Epoxy model that builds one NoteButtonsViewHolder lazily from its constructor arguments and
 * returns that same instance whenever Epoxy asks for a new holder. Binding ignores the holder
 * Epoxy passes in and calls onBind on the cached one. enablePhoto and enableText forward to the
 * cached holder only once it reports itself initialized.
 */
package io.mbody360.tracker.track.models

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBNoteEntity
import io.mbody360.tracker.track.others.NoteButtonsViewHolder

class NoteButtonsModel(
        var entry: EMBNoteEntity?,
        private val isReadOnly: Boolean,
        private val listener: NoteButtonsViewHolder.AddPhotoListener,
        private val withPhotoButton: Boolean,
        private val isAlwaysEnabled: Boolean
): EpoxyModelWithHolder<NoteButtonsViewHolder>() {

    /**
     * The holder is created on first access and captures entry as it is at that moment; assigning
     * entry afterwards does not reach an already created holder.
     */
    val holder by lazy {
        NoteButtonsViewHolder(entry, isReadOnly, listener, withPhotoButton, isAlwaysEnabled)
    }

    override fun createNewHolder(parent: ViewParent): NoteButtonsViewHolder {
        return holder
    }

    override fun bind(holderButtons: NoteButtonsViewHolder) {
        holder.onBind()
    }

    fun enablePhoto(shouldEnablePhoto: Boolean) {
        // Reading holder here creates it if needed, and the request is forwarded only when
        // isInitialized() is true; otherwise it is dropped, not queued for later.
        if (holder.isInitialized())
            holder.enablePhoto(shouldEnablePhoto)
    }

    fun enableText(shouldEnableText: Boolean) {
        if (holder.isInitialized())
            holder.enableText(shouldEnableText)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_meal_note
    }
}
