package app.ui

/**
 * Velocity in two-dimensional space. A Velocity describes the linear
 * velocity in terms of component x and y components.
 */
@JvmInline
public value class Velocity(val packedValue: Long) {

    /**
     * x sits in the high 32 bits and y in the low 32, each stored as raw float bits.
     */
    public val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    public val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    public fun copy(x: Float = this.x, y: Float = this.y): Velocity = Velocity(PackedValues.pack(x, y))

    public operator fun minus(other: Velocity): Velocity = Velocity(PackedValues.pack(x - other.x, y - other.y))

    /**
     * Adds component by component: (1, 2) + (3, 4) gives (4, 6).
     */
    public operator fun plus(other: Velocity): Velocity = Velocity(PackedValues.pack(other.x + x, other.y + y))

    override fun toString(): String = "($x, $y) px/sec"

    public companion object {
        /**
         * A Velocity with zero horizontal and vertical components.
         */
        public val Zero: Velocity = Velocity(PackedValues.pack(0.0f, 0.0f))
    }
}

/** The packed velocity [packed] with [x] and [y]; a set bit of [defaults] keeps its own (1 x, 2 y). Packed. */
fun Velocity.Companion.copy(packed: Long, x: Float, y: Float, defaults: Int): Long {
    val velocity = Velocity(packed)
    return PackedValues.pack(if (defaults and 1 != 0) velocity.x else x, if (defaults and 2 != 0) velocity.y else y)
}
