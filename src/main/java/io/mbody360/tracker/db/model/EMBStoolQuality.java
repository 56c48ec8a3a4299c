package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A stool type of the elimination scale, with its description and picture.
 */
@Entity
public class EMBStoolQuality extends EMBEntity {

    public String description;

    public String imageName;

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
