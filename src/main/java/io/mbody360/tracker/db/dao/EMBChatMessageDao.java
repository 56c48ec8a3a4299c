/*
 * Finds a chat message by serverId, returning null when it is absent; inserts, updates and deletes
 * come from EMBBaseDao.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBChatMessage;

/**
 * Queries and writes of chat messages.
 */
@Dao
public interface EMBChatMessageDao extends EMBBaseDao<EMBChatMessage> {

    @Query("SELECT * FROM EMBChatMessage WHERE serverId = :serverId LIMIT 1")
    EMBChatMessage getByServerId(String serverId);
}
