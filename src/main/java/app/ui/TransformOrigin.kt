/*
 * Packs a transform origin's x and y floats into one Long, with x in the high 32 bits and y in the
 * low 32.
 */
package app.ui

import androidx.compose.ui.util.packFloats

@JvmInline
value class TransformOrigin(val packedValue: Long) {
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    override fun toString(): String {
        return packedToString(packedValue)
    }

    companion object {
        const val Unset = 0
        /**
         * packFloats(0.5f, 0.5f) stores 0.5f's bits in both halves, so x and y both read back as
         * 0.5f.
         */
        val Center = TransformOrigin(packFloats(0.5f, 0.5f))

        private fun packedToString(packedValue: Long): String =
            "TransformOrigin(packedValue=$packedValue)"
    
        fun getX(packedValue: Long): Float = TransformOrigin(packedValue).x

        fun getY(packedValue: Long): Float = TransformOrigin(packedValue).y
}
}
