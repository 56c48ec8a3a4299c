package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBShopList

/**
 * Room row: a shopping list with its plan.
 */
data class ShopListWithPlan(
    @Embedded
    val shopList: EMBShopList,
    @Relation(parentColumn = "planId", entityColumn = "entityId")
    val plan: EMBPlan?
)
