/*
 * Reads recommended medications singly, by server or local id, or as a plan's ordered list.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.RecommendedMedicationWithPlan;
import io.mbody360.tracker.db.model.EMBRecommendedMedication;

import java.util.List;

/**
 * Queries of recommended medications.
 */
@Dao
public interface EMBRecommendedMedicationDao extends EMBBaseDao<EMBRecommendedMedication> {

    /**
     * Returns the bare row without its plan, or null when absent.
     */
    @Query("SELECT * FROM EMBRecommendedMedication WHERE serverId = :serverId LIMIT 1")
    EMBRecommendedMedication getByServerId(String serverId);

    /**
     * Returns the row for this local id with its plan, read in one transaction.
     */
    @Transaction
    @Query("SELECT * FROM EMBRecommendedMedication WHERE entityId = :id")
    RecommendedMedicationWithPlan getById(Long id);

    /**
     * Returns a plan's medications in displayOrder, without plan rows. The list is empty when the
     * plan has none.
     */
    @Query("SELECT * FROM EMBRecommendedMedication WHERE planId = :planId ORDER BY displayOrder")
    List<EMBRecommendedMedication> getByPlanId(Long planId);
}
