package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBRecipe
import io.mbody360.tracker.db.model.EMBRecipeCategory

/**
 * Room row: a recipe with its category and plan.
 */
data class RecipeWithCategoryAndPlan(
    @Embedded
    val recipe: EMBRecipe?,
    @Relation(parentColumn = "recipeCategoryId", entityColumn = "entityId")
    val category: EMBRecipeCategory?,
    @Relation(parentColumn = "planId", entityColumn = "entityId")
    val plan: EMBPlan?
)
