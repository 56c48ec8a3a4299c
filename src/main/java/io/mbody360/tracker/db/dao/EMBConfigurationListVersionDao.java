/*
 * Finds a configuration list version row by its name, on top of the EMBBaseDao writes.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBConfigurationListVersion;

/**
 * Queries of configuration list versions.
 */
@Dao
public interface EMBConfigurationListVersionDao extends EMBBaseDao<EMBConfigurationListVersion> {

    /**
     * Returns null when no row has this name.
     */
    @Query("SELECT * FROM EMBConfigurationListVersion WHERE name = :name LIMIT 1")
    EMBConfigurationListVersion getByName(String name);
}
