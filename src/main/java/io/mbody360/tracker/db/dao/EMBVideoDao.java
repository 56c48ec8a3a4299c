package io.mbody360.tracker.db.dao;

import androidx.room.Dao;

import io.mbody360.tracker.db.model.EMBVideo;

/**
 * Writes of videos.
 */
@Dao
public interface EMBVideoDao extends EMBBaseDao<EMBVideo> {
}
