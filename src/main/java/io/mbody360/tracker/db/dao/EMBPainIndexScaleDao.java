/*
 * Reads a plan's pain index ranges through Room on top of EMBBaseDao, returning each range with
 * its plan attached.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.PainIndexScaleWithPlan;
import io.mbody360.tracker.db.model.EMBPainIndexScale;

import java.util.List;

/**
 * Queries of pain index ranges.
 */
@Dao
public interface EMBPainIndexScaleDao extends EMBBaseDao<EMBPainIndexScale> {

    @Transaction
    @Query("SELECT * FROM EMBPainIndexScale WHERE planId = :planId ORDER BY fromValue")
    List<PainIndexScaleWithPlan> getByPlanId(Long planId);
}
