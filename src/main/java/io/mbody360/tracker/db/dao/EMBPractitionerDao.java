/*
 * Looks up practitioners by server id, with or without their phone numbers, and can clear the
 * whole table.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.PractitionerWithPhones;
import io.mbody360.tracker.db.model.EMBPractitioner;

/**
 * Queries of practitioners.
 */
@Dao
public interface EMBPractitionerDao extends EMBBaseDao<EMBPractitioner> {

    /**
     * Returns the bare practitioner row, or null when absent.
     */
    @Query("SELECT * FROM EMBPractitioner WHERE serverId = :serverId LIMIT 1")
    EMBPractitioner getByServerId(String serverId);

    /**
     * Does the same lookup as getByServerId, but loads the practitioner's phone rows in the same
     * transaction.
     */
    @Transaction
    @Query("SELECT * FROM EMBPractitioner WHERE serverId = :serverId LIMIT 1")
    PractitionerWithPhones getWithPhones(String serverId);

    /**
     * Removes every practitioner row; this query itself touches only EMBPractitioner.
     */
    @Query("DELETE FROM EMBPractitioner")
    void deletePreviousData();
}
