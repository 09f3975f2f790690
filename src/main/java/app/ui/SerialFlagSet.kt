package app.ui

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Bit marks for the elements of [descriptor]: the first 64 live in [bits], any further ones in
 * [storage]. Bits past the element count start out set.
 */
class SerialFlagSet {
    var bits: Long
    val storage: Any
    var descriptor: Any? = null
    var readIfAbsent: Any? = null

    /**
     * No descriptor here: bits start all clear, with no unused high bits marked.
     */
    constructor() {
        bits = 0L
        storage = SlotStorage()
    }

    constructor(desc: SerialDescriptor, readIfAbsent: AbsentElementReader) {
        descriptor = desc
        this.readIfAbsent = readIfAbsent
        val bitSize = desc.elementCount()
        // Up to 64 elements fit in bits alone; 3 elements give -1L shl 3, leaving bits 0..2 clear.
        if (bitSize <= 64) {
            bits = if (bitSize == 64) {
                0L // a shift by 64 would leave every bit set
            } else {
                -1L shl (bitSize)
            }
            storage = EMPTY_LONGS
        } else {
            bits = 0L
            // One block per 64 elements after the first 64: 100 elements give 99 ushr 6 = 1 block,
            // boundary 36.
            val longs = LongArray(bitSize - 1 ushr 6)
            val boundary = bitSize and 63
            if (boundary != 0) {
                // mark the unused high bits of the last block
                longs[longs.lastIndex] = -1L shl (boundary)
            }
            storage = longs
        }
    }

    companion object {
        @JvmField
        val EMPTY_LONGS = LongArray(0)
    }
}
