package io.mbody360.tracker.db.dao;

import androidx.room.Dao;

import io.mbody360.tracker.db.model.EMBChatMessage;

/**
 * Writes of chat messages.
 */
@Dao
public interface EMBChatMessageDao extends EMBBaseDao<EMBChatMessage> {
}
