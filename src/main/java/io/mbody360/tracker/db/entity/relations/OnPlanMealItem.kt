package io.mbody360.tracker.db.entity.relations

/**
 * An on-plan item of a meal on the track screen: a planned meal or a custom planned meal.
 */
interface OnPlanMealItem
