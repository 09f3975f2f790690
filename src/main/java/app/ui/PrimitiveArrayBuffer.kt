/*
 * An abstract base declaring a size, an array result and a capacity check by index.
 */
package app.ui

abstract class PrimitiveArrayBuffer {
    abstract val size: Int
    abstract fun toArray(): Any
    abstract fun ensureCapacity(index: Int)
}
