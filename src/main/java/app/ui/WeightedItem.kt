/*
 * Abstract contract: an integer weight, a reset hook and a completion check.
 */
package app.ui

abstract class WeightedItem {
    abstract fun weight(): Int
    abstract fun reset()
    abstract fun isComplete(): Boolean
}
