package io.mbody360.tracker.db.model;

/**
 * A syncable row that belongs to a track.
 */
public abstract class EMBSyncableEntry extends EMBSyncableEntity {

    public Long trackId;
}
