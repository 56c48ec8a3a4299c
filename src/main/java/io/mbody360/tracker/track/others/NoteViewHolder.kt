/*
 * Shows one meal note: its date, its text and, when present, its photo. The photo is read from a
 * file in the app's files directory. bind wires a tap to edit the note and a long press to remove
 * it; both are ignored when the holder is read-only. The note type passed to bind decides which of
 * the text and the photo can appear, and that type is passed back to the listener.
 */
package io.mbody360.tracker.track.others

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBNoteEntity
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.models.NoteModel

import java.io.File

/**
 * A meal note: its date with the text, or the photo (a stored local photo). A tap edits it, a
 * long press removes it, unless read-only.
 */
class NoteViewHolder(
    private val urlCreator: UrlCreator,
    private val isReadOnly: Boolean,
    private val listener: NoteListener
) : EpoxyHolder() {

    interface NoteListener {
        fun onNoteClicked(note: EMBNoteEntity, type: Int)
        fun onNoteRemoved(note: EMBNoteEntity, type: Int)
    }

    private lateinit var root: View
    private lateinit var date: TextView
    private lateinit var text: TextView
    private lateinit var picture: ImageView

    override fun bindView(itemView: View) {
        root = itemView
        date = itemView.findViewById(R.id.date)
        text = itemView.findViewById(R.id.text)
        picture = itemView.findViewById(R.id.picture)
    }

    fun bind(note: EMBNoteEntity, type: Int, date: String, position: Int) {
        this.date.text = date
        // A text-type note never shows a photo, and any other type shows one only when a local
        // photo name is stored.
        val showsPhoto = type != NoteModel.TYPE_TEXT && !note.localPhotoName.isNullOrEmpty()
        // Only the photo type hides the text; every other type shows it, including one that also
        // shows a photo.
        text.visibility = if (type == NoteModel.TYPE_PHOTO) View.GONE else View.VISIBLE
        text.text = note.note
        picture.visibility = if (showsPhoto) View.VISIBLE else View.GONE
        // The photo is loaded from filesDir/localPhotoName.
        if (showsPhoto) picture.setImageURI(Uri.fromFile(File(root.context.filesDir, note.localPhotoName)))
        root.setOnClickListener { if (!isReadOnly) listener.onNoteClicked(note, type) }
        root.setOnLongClickListener {
            if (!isReadOnly) listener.onNoteRemoved(note, type)
            // Returning false when read-only leaves the long press unconsumed, so it does nothing
            // here.
            !isReadOnly
        }
    }
}
