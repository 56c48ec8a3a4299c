package io.mbody360.tracker.db.model;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import io.mbody360.tracker.api.entities.configuration.ConfigurationListItem;
import io.mbody360.tracker.db.MBodyDatabase;

/**
 * Columns every table shares. The row id is stored as entityId; a null id means the row is not
 * saved yet, so save() inserts it.
 */
public abstract class EMBEntity {

    /** syncStatus of a row that matches the server. */
    public static final int UP_TO_DATE = 0;

    /** syncStatus of a row changed on the device and not uploaded yet. */
    public static final int HAS_LOCAL_CHANGE = 1;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "entityId")
    public Long id;

    public String serverId;

    public String name;

    public Integer displayOrder;

    public String tags;

    /** Inserts or updates the row and returns its id. */
    public abstract long save(MBodyDatabase db);

    public abstract void delete(MBodyDatabase db);

    /** Gives row (the one stored under the item's server id, or a new one) the item's server id, name, tags and display order. */
    static <T extends EMBEntity> T fromItem(T row, ConfigurationListItem item) {
        row.serverId = item.id;
        row.name = item.name;
        row.tags = item.tags;
        row.displayOrder = item.displayOrder;
        return row;
    }
}
