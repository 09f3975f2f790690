/*
 * Okio sink that feeds the bytes it forwards to a SHA-256 digest, which is exposed in the digest
 * field.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class Sha256HashingSink @Throws(NoSuchAlgorithmException::class) constructor(
    sink: Sink,
) : ForwardingSink(sink) {
    @JvmField
    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")

    override fun write(source: Buffer, byteCount: Long) {
        // The range is checked before the segments are read.
        RangeChecks.checkOffsetAndCount(source.size, 0L, byteCount)
        var seg = source.head!!
        var remaining = byteCount
        while (remaining > 0) {
            // Hashes the lesser of the bytes still due and the readable bytes in this segment. For
            // example, 10000 bytes across 8192-byte segments hash as 8192, then 1808.
            val toHash = minOf(remaining, (seg.limit - seg.pos).toLong()).toInt()
            digest.update(seg.data, seg.pos, toHash)
            remaining -= toHash
            seg = seg.next!!
        }
        // Hashing comes first because the forwarding write removes the bytes from source.
        super.write(source, byteCount)
    }
}
