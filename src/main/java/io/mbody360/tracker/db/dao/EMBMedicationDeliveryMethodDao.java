/*
 * Room DAO over medication delivery methods. It lists them in displayOrder and finds one by
 * serverId.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod;

import java.util.List;

/**
 * Queries of delivery methods.
 */
@Dao
public interface EMBMedicationDeliveryMethodDao extends EMBBaseDao<EMBMedicationDeliveryMethod> {

    /**
     * The list is empty when the table is.
     */
    @Query("SELECT * FROM EMBMedicationDeliveryMethod ORDER BY displayOrder")
    List<EMBMedicationDeliveryMethod> getAll();

    @Query("SELECT * FROM EMBMedicationDeliveryMethod WHERE serverId = :serverId LIMIT 1")
    EMBMedicationDeliveryMethod getByServerId(String serverId);
}
