package io.mbody360.tracker.ui.dialogs

import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod
import io.mbody360.tracker.db.model.EMBMedicationTimeOfDay

/**
 * How ProductDetailDialog names a time of day a product is taken in.
 */
fun timeOfDayText(timeOfDay: EMBMedicationTimeOfDay): String = timeOfDay.name ?: ""

/**
 * How ProductDetailDialog names a way of taking a product.
 */
fun deliveryMethodText(deliveryMethod: EMBMedicationDeliveryMethod): String = deliveryMethod.name ?: ""
