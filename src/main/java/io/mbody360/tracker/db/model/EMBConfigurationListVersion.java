/*
 * Room entity keeping one row per configuration list name, with the timestamp of the last stored
 * download of that list. update finds the row by name, creating one named listName if none exists,
 * then sets the timestamp and saves it. Calling it again for the same list therefore overwrites
 * the row instead of adding another.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * The timestamp of the last downloaded version of a configuration list, stored under the list's
 * name.
 */
@Entity
public class EMBConfigurationListVersion extends EMBEntity {

    public Long timestamp;

    public static void update(MBodyDatabase db, String listName, Long timestamp) {
        EMBConfigurationListVersion version = db.embConfigurationListVersionDao().getByName(listName);
        if (version == null) {
            version = new EMBConfigurationListVersion();
            version.name = listName;
        }
        version.timestamp = timestamp;
        version.save(db);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embConfigurationListVersionDao().insertEntity(this);
        } else {
            db.embConfigurationListVersionDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embConfigurationListVersionDao().deleteEntity(this);
    }
}
