/*
 * Reads purchased products: rows pending sync, single rows by server or local id, and a plan's
 * list with or without deleted rows.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.PurchasedMedication;
import io.mbody360.tracker.db.model.EMBPurchasedMedication;

import java.util.List;

/**
 * Queries of purchased products.
 */
@Dao
public interface EMBPurchasedMedicationDao extends EMBBaseDao<EMBPurchasedMedication> {

    /**
     * Returns the rows with syncStatus 1, which are awaiting upload.
     */
    @Query("SELECT * FROM EMBPurchasedMedication WHERE syncStatus = 1")
    List<EMBPurchasedMedication> getSyncNeeded();

    /**
     * Returns the bare row, or null if nothing matches.
     */
    @Query("SELECT * FROM EMBPurchasedMedication WHERE serverId = :serverId LIMIT 1")
    EMBPurchasedMedication getByServerId(String serverId);

    /**
     * Returns null when no row has this entityId.
     */
    @Transaction
    @Query("SELECT * FROM EMBPurchasedMedication WHERE entityId = :id")
    PurchasedMedication getById(Long id);

    /**
     * Includes rows flagged as deleted, sorted by name.
     */
    @Transaction
    @Query("SELECT * FROM EMBPurchasedMedication WHERE planId = :planId ORDER BY name")
    List<PurchasedMedication> getByPlanId(Long planId);

    /**
     * A null deleted flag counts as not deleted, so only rows whose deleted value is non-zero are
     * dropped.
     */
    @Transaction
    @Query("SELECT * FROM EMBPurchasedMedication WHERE planId = :planId AND IFNULL(deleted, 0) = 0 ORDER BY name")
    List<PurchasedMedication> getNotDeletedByPlanId(Long planId);
}
