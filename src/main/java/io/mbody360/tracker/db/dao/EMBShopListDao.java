/*
 * Reads shopping lists with their plans, either one by server id or all of them.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.ShopListWithPlan;
import io.mbody360.tracker.db.model.EMBShopList;

import java.util.List;

/**
 * Queries of shopping lists.
 */
@Dao
public interface EMBShopListDao extends EMBBaseDao<EMBShopList> {

    /**
     * Returns null when no list has this serverId.
     */
    @Transaction
    @Query("SELECT * FROM EMBShopList WHERE serverId = :serverId LIMIT 1")
    ShopListWithPlan getByServerId(String serverId);

    /**
     * Returns every list of every plan in displayOrder; EMBTrackDao.getShopLists narrows the
     * result to one plan.
     */
    @Transaction
    @Query("SELECT * FROM EMBShopList ORDER BY displayOrder")
    List<ShopListWithPlan> getAll();
}
