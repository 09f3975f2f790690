/*
 * Contract for a growable char buffer: its length, growth and final array.
 */
package app.ui

abstract class AbstractCharArrayBuilder {
    abstract fun length(): Int
    abstract fun ensureCapacity(index: Int)
    abstract fun toArray(): CharArray
}
