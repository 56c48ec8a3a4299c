package io.mbody360.tracker.db.model;

/**
 * A body reading with one numeric value and a note.
 */
public abstract class EMBCustomBodyParameterEntryWithValueAndNote extends EMBCustomBodyParameterEntryWithValue {

    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
