package io.mbody360.tracker.ui.adapters

/**
 * An input item holding a pair of values (e.g. blood pressure); fullValue is the pair as shown.
 */
interface DoubleInputItem : InputItem {
    fun secondValue(): Float
    fun fullValue(): String
}
