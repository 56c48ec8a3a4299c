/*
 * Lists the day's notes and saves or deletes one note through TrackBasePresenter.save, which runs
 * the write on the io thread and then schedules the notes upload worker.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBNoteDayEntry;
import io.mbody360.tracker.db.model.EMBNoteEntity;
import io.mbody360.tracker.track.views.TrackNotesView;
import io.mbody360.tracker.workers.tracking.NotesTrackingWorker;

/**
 * Notes of the day: add or edit a text note, or delete one.
 */
public class NotesPresenter extends TrackBasePresenter {

    public NotesPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void getNotes() {
        load(() -> trackDay.getNoteEntries(), notes -> ((TrackNotesView) view()).setNotes(notes));
    }

    public void saveNote(EMBNoteEntity note) {
        save(() -> model.saveNoteEntry(dayNumber, note, trackDay).toBlocking().first(),
            NotesTrackingWorker::scheduleJob);
    }

    public void deleteNote(EMBNoteDayEntry note) {
        // firstOrDefault(null) lets a delete whose observable emits nothing still complete, so the
        // upload is still scheduled.
        save(() -> model.deleteTrackNoteEntry(note).toBlocking().firstOrDefault(null),
            NotesTrackingWorker::scheduleJob);
    }
}
