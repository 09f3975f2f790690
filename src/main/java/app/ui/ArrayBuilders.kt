/*
 * Static bridge that asks a ByteArrayBuilder to grow its capacity.
 */
package app.ui

object ArrayBuilders {
    @JvmStatic fun ensureCapacity(builder: ByteArrayBuilder) = builder.ensureCapacity()
}
