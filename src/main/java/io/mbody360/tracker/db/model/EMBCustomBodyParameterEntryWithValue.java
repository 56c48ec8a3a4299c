package io.mbody360.tracker.db.model;

/**
 * A body reading with one numeric value.
 */
public abstract class EMBCustomBodyParameterEntryWithValue extends EMBCustomBodyParameterEntry {

    private Float value;

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }
}
