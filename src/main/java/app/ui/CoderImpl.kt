/*
 * Scans a byte range as UTF-8. It returns 0 when every sequence is complete and valid and -1 when
 * one is malformed. Any other value is a state for a sequence cut off at limit.
 */
package app.ui

/** The UTF-8 checker; kind 1 was chosen where unsafe array access is available, 0 otherwise, and both check alike. */
class CoderImpl(@JvmField val kind: Int) : Utf8Processor() {
    override fun validate(bytes: ByteArray, index: Int, limit: Int): Int {
        var i = index
        while (i < limit && bytes[i] >= 0) i++
        while (true) {
            var byte1: Int
            do {
                if (i >= limit) return 0
                byte1 = bytes[i++].toInt()
            } while (byte1 >= 0)
            // Bytes are signed, so a value below 0xE0 here means 0x80..0xDF; leads under 0xC2
            // (stray continuations, overlong forms) fail.
            if (byte1 < 0xE0.toByte().toInt()) {
                if (i >= limit) return byte1
                if (byte1 < 0xC2.toByte().toInt() || bytes[i++] > 0xBF.toByte()) return -1
            } else if (byte1 < 0xF0.toByte().toInt()) {
                if (i >= limit - 1) return Utf8.partialState(bytes, i, limit)
                val byte2 = bytes[i++].toInt()
                // Rejects E0 overlongs below A0 and ED surrogates from A0 up.
                if (byte2 > 0xBF.toByte().toInt() ||
                    (byte1 == 0xE0.toByte().toInt() && byte2 < 0xA0.toByte().toInt()) ||
                    (byte1 == 0xED.toByte().toInt() && byte2 >= 0xA0.toByte().toInt()) ||
                    bytes[i++] > 0xBF.toByte()
                ) return -1
            } else {
                if (i >= limit - 2) return Utf8.partialState(bytes, i, limit)
                val byte2 = bytes[i++].toInt()
                // The shift test makes F0 need byte2 from 0x90 and F4 at most 0x8F, and it fails
                // leads above F4; for example, F4 90 gives 0x40000000 shr 30 = 1.
                if (byte2 > 0xBF.toByte().toInt() ||
                    (((byte1 shl 28) + (byte2 - 0x90.toByte().toInt())) shr 30) != 0 ||
                    bytes[i++] > 0xBF.toByte() ||
                    bytes[i++] > 0xBF.toByte()
                ) return -1
            }
        }
    }
}
