/*
 * Room entity for a chat message with sender and recipient ids, text, the owning client and an
 * optional attachment, synced through EMBSyncableEntity. Its foreign keys require any non-null
 * clientId or mediaItem to match an existing entityId in EMBClient or EMBChatMediaItem. The unique
 * serverId index keeps two rows from sharing the same non-null server id.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A chat message between the client and the practitioner.
 */
@Entity(
        indices = {@Index("clientId"), @Index("mediaItem"), @Index(value = "serverId", unique = true)},
        foreignKeys = {
                @ForeignKey(entity = EMBClient.class, parentColumns = "entityId", childColumns = "clientId"),
                @ForeignKey(entity = EMBChatMediaItem.class, parentColumns = "entityId", childColumns = "mediaItem")
        }
)
public class EMBChatMessage extends EMBSyncableEntity {

    public String fromId;

    public String toId;

    public String text;

    public Long clientId;

    public Long mediaItem;

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embChatMessageDao().insertEntity(this);
        } else {
            db.embChatMessageDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embChatMessageDao().deleteEntity(this);
    }
}
