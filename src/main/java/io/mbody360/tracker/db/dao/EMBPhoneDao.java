/*
 * Removes a practitioner's stored phone numbers in bulk.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBPhone;

/**
 * Queries of phone numbers.
 */
@Dao
public interface EMBPhoneDao extends EMBBaseDao<EMBPhone> {

    /**
     * Matching no rows is not an error. A null practitionerId deletes nothing, since = NULL is
     * never true in SQL.
     */
    @Query("DELETE FROM EMBPhone WHERE practitionerId = :practitionerId")
    void deleteByPractitionerId(Long practitionerId);
}
