package io.mbody360.tracker.db.model;

import androidx.room.ColumnInfo;

/**
 * A row that is uploaded to the server: syncStatus is HAS_LOCAL_CHANGE until the upload succeeds.
 */
public abstract class EMBSyncableEntity extends EMBEntity {

    @ColumnInfo(name = "timeStamp")
    public Long timestamp;

    public Integer syncStatus;

    /**
     * True until the server has the row, i.e. while it has no serverId.
     */
    public boolean isNew() {
        return serverId == null;
    }
}
