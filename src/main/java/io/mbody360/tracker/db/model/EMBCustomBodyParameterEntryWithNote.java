package io.mbody360.tracker.db.model;

/**
 * A body reading that carries a note.
 */
public abstract class EMBCustomBodyParameterEntryWithNote extends EMBCustomBodyParameterEntry {

    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
