/*
 * Decodes UTF-8 bytes in the range begin to end into a String and writes U+FFFD for each
 * malformed, truncated, overlong, surrogate or out-of-range sequence. Bytes are read as
 * sign-extended Ints, so the lead-byte tests shift right and compare with -2, and the combine
 * steps XOR away the leftover sign bits. The output array has one char per input byte, which is
 * always enough: 1-, 2- and 3-byte sequences yield one char and 4-byte sequences yield two.
 */
package app.ui

object Utf8Decoder {

    // Unicode replacement character written for malformed input.
    private const val PLACEHOLDER = '\uFFFD'

    @JvmStatic
    fun decodeUtf8(bytes: ByteArray, begin: Int, end: Int): String {
        val size = end - begin
        val maxIdx = bytes.size
        // An empty range (begin equal to end) passes this check and returns an empty string.
        if (begin < 0 || end > maxIdx || begin > end) {
            throw IndexOutOfBoundsException("size=$maxIdx beginIndex=$begin endIndex=$end")
        }
        val u16Array = CharArray(size)

        var inpIdx = begin
        var outIdx = 0

        while (inpIdx < end) {
            val b0 = bytes[inpIdx].toInt()
            // ASCII fast path that copies every following non-negative byte directly until a
            // multi-byte lead or the end.
            if (b0 >= 0) {
                u16Array[outIdx++] = b0.toChar()
                while (true) {
                    ++inpIdx
                    if (inpIdx >= end) break
                    val b = bytes[inpIdx].toInt()
                    if (b < 0) break
                    u16Array[outIdx++] = b.toChar()
                }
                continue
            }
            // Matches leads 0xC0 to 0xDF; for example 0xC3 is -61, and -61 shr 5 is -2.
            if (b0 shr 5 === -2) {
                if (end <= inpIdx + 1) {
                    u16Array[outIdx++] = PLACEHOLDER
                    // The inner condition always holds here, so only the lead byte is consumed.
                    inpIdx += if (end <= inpIdx + 1) 1 else 2
                } else {
                    val b1 = bytes[inpIdx + 1].toInt()
                    // A byte that is not of the form 10xxxxxx leaves only the lead consumed, so it
                    // is decoded again as a new start.
                    if (b1 and 192 != 128) {
                        u16Array[outIdx++] = PLACEHOLDER
                        inpIdx = inpIdx + 1
                    } else {
                        inpIdx += 2
                        // For C3 A9 this gives 0xE9, 'é'; the constant cancels the lead and
                        // continuation marker bits that the sign extension left.
                        val u16sgn16 = b1 xor (b0 shl 6) xor 0xf80
                        // Values below 128 mean an overlong form such as C0 80 and are rejected.
                        if (u16sgn16 < 128) {
                            u16Array[outIdx++] = PLACEHOLDER
                        } else {
                            u16Array[outIdx++] = u16sgn16.toChar()
                        }
                    }
                }
                continue
            }
            if (b0 shr 4 === -2) {
                if (end <= inpIdx + 2) {
                    u16Array[outIdx++] = PLACEHOLDER
                    // A truncated sequence gives a single placeholder and consumes the lead plus
                    // its continuation byte when that one is valid.
                    inpIdx += if (end <= inpIdx + 1 || bytes[inpIdx + 1].toInt() and 192 != 128) 1 else 2
                } else {
                    val b1 = bytes[inpIdx + 1].toInt()
                    if (b1 and 192 != 128) {
                        u16Array[outIdx++] = PLACEHOLDER
                        ++inpIdx
                    } else {
                        val b2 = bytes[inpIdx + 2].toInt()
                        if (b2 and 192 != 128) {
                            u16Array[outIdx++] = PLACEHOLDER
                            inpIdx += 2
                        } else {
                            inpIdx += 3
                            // For E2 82 AC the XORs give 0x20AC, the euro sign.
                            val u16sgn16 = b2 xor (b1 shl 6) xor (b0 shl 12) xor 0xfffe1f80.toInt()
                            if (u16sgn16 < 2048) {
                                u16Array[outIdx++] = PLACEHOLDER
                            } else if (u16sgn16 in 55296..57343) {
                                u16Array[outIdx++] = PLACEHOLDER
                            } else {
                                u16Array[outIdx++] = u16sgn16.toChar()
                            }
                        }
                    }
                }
                continue
            }
            // Stray continuation bytes and leads 0xF8 to 0xFF each become one placeholder and are
            // consumed one byte at a time.
            if (b0 shr 3 != -2) {
                u16Array[outIdx++] = PLACEHOLDER
                ++inpIdx
                continue
            }
            // A truncated 4-byte sequence gives one placeholder and consumes the lead plus up to
            // two valid continuation bytes.
            if (end <= inpIdx + 3) {
                u16Array[outIdx++] = PLACEHOLDER
                if (end <= inpIdx + 1) {
                    inpIdx = inpIdx + 1
                } else if (bytes[inpIdx + 1].toInt() and 192 != 128) {
                    ++inpIdx
                } else if (end <= inpIdx + 2) {
                    inpIdx = inpIdx + 2
                } else if (bytes[inpIdx + 2].toInt() and 192 != 128) {
                    inpIdx += 2
                } else {
                    inpIdx = inpIdx + 3
                }
                continue
            }
            val b1 = bytes[inpIdx + 1].toInt()
            if (b1 and 192 != 128) {
                u16Array[outIdx++] = PLACEHOLDER
                ++inpIdx
                continue
            }
            val b2 = bytes[inpIdx + 2].toInt()
            if (b2 and 192 != 128) {
                u16Array[outIdx++] = PLACEHOLDER
                inpIdx += 2
                continue
            }
            val b3 = bytes[inpIdx + 3].toInt()
            if (b3 and 192 != 128) {
                u16Array[outIdx++] = PLACEHOLDER
                inpIdx += 3
                continue
            }
            inpIdx += 4
            // For F0 9F 98 80 this gives 0x1F600.
            val u32sgn16 = b3 xor (b2 shl 6) xor (b1 shl 12) xor (b0 shl 18) xor 0x381f80
            // Leads F5 to F7 decode above 0x10FFFF and land here.
            if (u32sgn16 > 1114111) {
                u16Array[outIdx++] = PLACEHOLDER
            } else if (u32sgn16 in 55296..57343) {
                u16Array[outIdx++] = PLACEHOLDER
            } else if (u32sgn16 < 65536) {
                u16Array[outIdx++] = PLACEHOLDER
            } else if (u32sgn16 != PLACEHOLDER.code) {
                // This splits the code point into a surrogate pair; 0x1F600 becomes 0xD83D
                // followed by 0xDE00.
                u16Array[outIdx++] = ((u32sgn16 ushr 10) + 55232).toChar()
                u16Array[outIdx++] = ((u32sgn16 and 1023) + 56320).toChar()
            } else {
                u16Array[outIdx++] = PLACEHOLDER
            }
        }
        // Only the first outIdx chars are filled, so the unused tail of the array is dropped.
        return u16Array.concatToString(0, outIdx)
    }
}
