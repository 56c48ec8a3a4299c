/*
 * Room entity for a chat attachment holding its url and type string; save inserts when the id is
 * null, otherwise updates through the media item DAO, and returns the row id either way.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A file attached to a chat message.
 */
@Entity
public class EMBChatMediaItem extends EMBEntity {

    public String url;

    public String type;

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embChatMediaItemDao().insertEntity(this);
        } else {
            db.embChatMediaItemDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embChatMediaItemDao().deleteEntity(this);
    }
}
