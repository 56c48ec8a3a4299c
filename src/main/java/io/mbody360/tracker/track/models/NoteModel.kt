/*
 * Epoxy model for one note entry. createNewHolder builds a NoteViewHolder from the URL creator,
 * read-only flag and listener, and bind passes the entity, type, date and position to whichever
 * holder Epoxy supplies. The companion constants are the values expected in type.
 */
package io.mbody360.tracker.track.models

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBNoteEntity
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.others.NoteViewHolder

class NoteModel(
        val e: EMBNoteEntity,
        val urlCreator: UrlCreator,
        val isReadOnly: Boolean,
        val type: Int,
        val listener: NoteViewHolder.NoteListener,
        val date: String
) : EpoxyModelWithHolder<NoteViewHolder>() {

    /**
     * Assigned only in createNewHolder and not read anywhere else in this class.
     */
    private lateinit var holder: NoteViewHolder
    /**
     * Passed to the holder on every bind, so it must be set before binding for the holder to
     * receive the right index.
     */
    var position = 0

    companion object {
        const val TYPE_PHOTO = 1
        const val TYPE_TEXT = 2
        const val TYPE_TEXT_WITH_PHOTO = 3
    }

    override fun createNewHolder(parent: ViewParent): NoteViewHolder {
        holder = NoteViewHolder(urlCreator, isReadOnly, listener)
        return holder
    }

    override fun bind(noteHolder: NoteViewHolder) {
        noteHolder.bind(e, type, date, position)
    }

    fun setText(note: String?) {
        // Null is stored as an empty string. This writes into the shared entity, so anything else
        // holding e sees the change, and the holder shows it on the next bind.
        e.note = note ?: ""
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_note
    }
}
