package io.mbody360.tracker.db.dao;

import androidx.room.Dao;

import io.mbody360.tracker.db.model.EMBChatMediaItem;

/**
 * Writes of chat media items.
 */
@Dao
public interface EMBChatMediaItemDao extends EMBBaseDao<EMBChatMediaItem> {
}
