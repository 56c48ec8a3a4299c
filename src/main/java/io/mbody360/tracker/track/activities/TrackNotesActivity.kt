/*
 * Lists the notes of one track day in a TextRowsAdapter and sends edits and deletions to
 * NotesPresenter. A new track entry makes the activity ask the presenter for notes, and setNotes
 * turns them into rows. Tapping a row opens edit, which saves through the presenter, and
 * long-pressing a row calls deleteNote. isReadOnly, set through setReadOnly, controls whether the
 * add row is shown and whether taps and long presses do anything.
 */
package io.mbody360.tracker.track.activities

import android.content.Context
import android.view.View

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBNoteDayEntry
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.TextRowsAdapter
import io.mbody360.tracker.track.presenters.NotesPresenter
import io.mbody360.tracker.track.views.TrackNotesView
import io.mbody360.tracker.ui.dialogs.InputTextDialog

import javax.inject.Inject

/**
 * Notes of the day: "add a note" and the day's notes; a tap edits a note, a long press deletes it.
 */
class TrackNotesActivity : TrackBaseActivity(), TrackNotesView {

    @Inject
    lateinit var presenter: NotesPresenter

    /**
     * Built at construction because, unlike the injected fields, it needs nothing from setup.
     */
    private val adapter = TextRowsAdapter()
    /**
     * The row click handlers read this field when they fire, not when they are built, so a later
     * setReadOnly also blocks taps on rows already shown.
     */
    private var isReadOnly = false

    override fun setup(component: TrackComponent) {
        component.inject(this)
        fillToolbar(getString(R.string.track_notes), true)
        setPresenter(presenter)
        logScreenEvent("TrackNotesScreen")
    }

    override fun getAdapter() = adapter

    override fun getContext(): Context = this

    /**
     * The entry is not read; it only triggers a reload that comes back through setNotes.
     */
    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getNotes()
    }

    /**
     * A note with null text shows as an empty row. For example, two notes when not read-only give
     * three rows with the add row first; in read-only mode they give just the two note rows.
     */
    override fun setNotes(notes: List<EMBNoteDayEntry>) {
        val rows = notes.map { note ->
            TextRowsAdapter.Row(note.note.orEmpty(),
                onLongClick = { if (!isReadOnly) presenter.deleteNote(note) },
                onClick = { if (!isReadOnly) edit(note) })
        }
        // The add row is included only if read-only was false when this list was built, and its
        // click does not check isReadOnly again.
        adapter.rows = if (isReadOnly) rows else listOf(TextRowsAdapter.Row(getString(R.string.add_a_note),
            onClick = { edit(EMBNoteDayEntry()) })) + rows
        progress?.visibility = View.GONE
    }

    /**
     * Mutates the note passed in before saving it, so the object held by the row's closure changes
     * too. The add row passes a fresh EMBNoteDayEntry. Saves started while isSaving is true are
     * ignored.
     */
    private fun edit(note: EMBNoteDayEntry) {
        val dialog = InputTextDialog(this)
        dialog.setData(note.note.orEmpty())
        dialog.initializeWithTitle(getString(R.string.note))
        dialog.showPositiveButtonWithText(getString(R.string.save))
        dialog.setPositiveButtonListener {
            if (isSaving) return@setPositiveButtonListener
            note.note = dialog.getMessage()
            presenter.saveNote(note)
        }
        dialog.show()
    }

    override fun setReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
    }
}
