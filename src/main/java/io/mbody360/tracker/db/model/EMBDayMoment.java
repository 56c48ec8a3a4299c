/*
 * Room entity for a day moment from the day_moments configuration list. update writes each item of
 * a downloaded list into the row with the same server id, or into a new row, through
 * EMBEntity.fromItem, then records the list's timestamp. The getters read a single row by server
 * id or local id, or read all rows.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.api.entities.configuration.ConfigurationList;
import io.mbody360.tracker.api.entities.configuration.ConfigurationListItem;
import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A moment of the day (before breakfast, ...) a blood sugar reading is taken at.
 */
@Entity
public class EMBDayMoment extends EMBEntity {

    public static final String LIST_NAME = "day_moments";

    /** Stores the list's day moments by server id, so readings keep theirs, then the list's version. */
    public static void update(MBodyDatabase db, ConfigurationList list) {
        // Rows whose server ids are missing from the list stay in the table; nothing is deleted
        // here.
        for (ConfigurationListItem item : list.items) {
            EMBDayMoment stored = getByServerId(db, item.id);
            fromItem(stored == null ? new EMBDayMoment() : stored, item).save(db);
        }
        // Runs only after every item is saved, so an exception in the loop leaves the stored
        // version unchanged.
        EMBConfigurationListVersion.update(db, LIST_NAME, list.timestamp);
    }

    public static EMBDayMoment getByServerId(MBodyDatabase db, String serverId) {
        return db.embDayMomentDao().getByServerId(serverId);
    }

    public static EMBDayMoment getById(MBodyDatabase db, Long id) {
        return db.embDayMomentDao().getById(id);
    }

    public static List<EMBDayMoment> getAll(MBodyDatabase db) {
        return db.embDayMomentDao().getAll();
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embDayMomentDao().insertEntity(this);
        } else {
            db.embDayMomentDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embDayMomentDao().deleteEntity(this);
    }
}
