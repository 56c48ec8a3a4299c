/*
 * Room DAO over medication entries. Per-day reads, counts and per-medication history skip rows
 * flagged deleted. The lookups by id and serverId and the sync list skip no rows.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild;
import io.mbody360.tracker.db.model.EMBMedicationDayEntry;

import java.util.List;

/**
 * Queries of medication entries; deleted entries are left out.
 */
@Dao
public interface EMBMedicationDayEntryDao extends EMBBaseDao<EMBMedicationDayEntry> {

    /**
     * This query has no deleted filter, so rows flagged deleted are still returned here.
     */
    @Query("SELECT * FROM EMBMedicationDayEntry WHERE syncStatus = 1")
    List<EMBMedicationDayEntry> getSyncNeeded();

    @Query("SELECT * FROM EMBMedicationDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBMedicationDayEntry getByServerId(String serverId);

    /**
     * IFNULL counts a NULL deleted flag as 0, so only rows explicitly set to a non-zero value are
     * skipped.
     */
    @Query("SELECT COUNT(*) FROM EMBMedicationDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber AND IFNULL(deleted, 0) = 0")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    @Transaction
    @Query("SELECT * FROM EMBMedicationDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber AND IFNULL(deleted, 0) = 0")
    List<MedicationEntryWithChild> entriesFor(Long trackId, int dayNumber);

    @Transaction
    @Query("SELECT * FROM EMBMedicationDayEntry WHERE entityId = :id")
    MedicationEntryWithChild getById(Long id);

    /**
     * Ordered by dayNumber, then by time as text, across all tracks.
     */
    @Query("SELECT * FROM EMBMedicationDayEntry WHERE medicationId = :medicationId AND IFNULL(deleted, 0) = 0 ORDER BY dayNumber, time")
    List<EMBMedicationDayEntry> entriesForMedication(long medicationId);
}
