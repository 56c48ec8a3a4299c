/*
 * Room entity for the stool types of a server configuration list named stool_qualities, each with
 * a description and an image name. update merges the list into local rows by server id, then
 * records the list's timestamp through EMBConfigurationListVersion. getByServerId and getAll read
 * the rows back.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.api.entities.configuration.ConfigurationList;
import io.mbody360.tracker.api.entities.configuration.ConfigurationListItem;
import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A stool type of the elimination scale, with its description and picture.
 */
@Entity
public class EMBStoolQuality extends EMBEntity {

    public String description;

    public String imageName;

    public static final String LIST_NAME = "stool_qualities";

    /** Stores the list's stool types by server id, then the list's version. */
    public static void update(MBodyDatabase db, ConfigurationList list) {
        // Items are matched to stored rows by server id, so running the same list again updates
        // rows instead of adding copies. Stored rows missing from the list are left as they are.
        for (ConfigurationListItem item : list.items) {
            EMBStoolQuality stored = getByServerId(db, item.id);
            // fromItem receives the stored row when one exists, or a new one otherwise. Its result
            // is the object that gets the description and image name and is saved.
            EMBStoolQuality quality = fromItem(stored == null ? new EMBStoolQuality() : stored, item);
            quality.description = item.description;
            quality.imageName = item.imageName;
            quality.save(db);
        }
        // The version is recorded only after every item is saved. If a save throws, the version is
        // not advanced.
        EMBConfigurationListVersion.update(db, LIST_NAME, list.timestamp);
    }

    public static EMBStoolQuality getByServerId(MBodyDatabase db, String serverId) {
        return db.embStoolQualityDao().getByServerId(serverId);
    }

    public static List<EMBStoolQuality> getAll(MBodyDatabase db) {
        return db.embStoolQualityDao().getAll();
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embStoolQualityDao().insertEntity(this);
        } else {
            db.embStoolQualityDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embStoolQualityDao().deleteEntity(this);
    }
}
