/*
 * Adapts an okio source to an InputStream, where kind picks between reading a Buffer directly and
 * reading through a RealBufferedSource. The buffered path drains bytes already held and only pulls
 * up to 8192 more from upstream once the buffer is empty, so a bulk read can return fewer bytes
 * than asked. Only the buffered kind has anything for close to release.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER")

package app.ui

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okio.Buffer
import okio.RealBufferedSource
import okio.Source

/**
 * Input stream over a source. Kind 0 reads a [Buffer] directly; any other kind reads a
 * [RealBufferedSource], refilling its buffer from the upstream source when it runs empty.
 */
class BufferedSourceStream(
    @JvmField val source: Source,
    @JvmField val kind: Int,
) : InputStream() {
    override fun read(): Int = when (kind) {
        0 -> {
            val b = source as Buffer
            // Masking with 0xFF maps the signed byte to 0..255, so a 0xFF byte returns 255 rather
            // than -1, which would read as end of stream.
            if (b.size > 0L) b.readByte().toInt() and 0xFF else -1
        }
        else -> {
            val rb = source as RealBufferedSource
            if (rb.closed) throw IOException("closed")
            // Upstream is asked only when nothing is buffered, and its -1 means end of stream;
            // otherwise at least one byte is now buffered.
            if (rb.buffer.size == 0L && rb.source.read(rb.buffer, 8192L) == -1L) {
                -1
            } else {
                rb.buffer.readByte().toInt() and 0xFF
            }
        }
    }

    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int = when (kind) {
        0 -> (source as Buffer).read(data, offset, byteCount)
        else -> {
            val rb = source as RealBufferedSource
            if (rb.closed) throw IOException("closed")
            // Offset and count are checked against the array before any upstream read happens.
            Util.checkOffsetAndCount(data.size.toLong(), offset.toLong(), byteCount.toLong())
            if (rb.buffer.size == 0L && rb.source.read(rb.buffer, 8192L) == -1L) {
                -1
            } else {
                // Returns at most what is buffered: with 100 bytes held and byteCount 8192 this
                // gives 100 and does not wait for more.
                rb.buffer.read(data, offset, byteCount)
            }
        }
    }

    override fun available(): Int = when (kind) {
        0 -> minOf((source as Buffer).size, Int.MAX_VALUE.toLong()).toInt()
        else -> {
            val rb = source as RealBufferedSource
            if (rb.closed) throw IOException("closed")
            // Counts only bytes already buffered and never reads upstream.
            minOf(rb.buffer.size, Int.MAX_VALUE.toLong()).toInt()
        }
    }

    override fun close() {
        when (kind) {
            0 -> {}
            else -> (source as RealBufferedSource).close()
        }
    }

    override fun transferTo(out: OutputStream): Long {
        // Only kind 1 takes the segment-copy path; kind 0 and kinds above 1 use InputStream's
        // default copy.
        if (kind != 1) return super.transferTo(out)

        val rb = source as RealBufferedSource
        if (rb.closed) throw IOException("closed")
        var bytesTransferred: Long = 0
        // Repeats until the buffer is empty and an upstream fill returns -1.
        while (rb.buffer.size != 0L || rb.source.read(rb.buffer, 8192L) != -1L) {
            val size = rb.buffer.size
            bytesTransferred += size

            val buffer = rb.buffer
            Util.checkOffsetAndCount(buffer.size, 0L, size)
            var s = buffer.head
            var remaining = size
            // Write out whole segments, recycling each one once it is drained.
            while (remaining > 0) {
                // Copies the lesser of what remains and what the current segment still holds
                // (limit - pos).
                val toCopy = minOf(remaining, (s!!.limit - s.pos).toLong()).toInt()
                out.write(s.data, s.pos, toCopy)
                s.pos += toCopy
                buffer.size -= toCopy.toLong()
                remaining -= toCopy.toLong()
                // A drained segment is unlinked and head advanced before it goes back to the pool,
                // so the buffer never points at a recycled segment.
                if (s.pos == s.limit) {
                    val next = s.pop()
                    buffer.head = next
                    SegmentPool.recycle(s)
                    s = next
                }
            }
        }
        return bytesTransferred
    }

    override fun toString(): String = "$source.inputStream()"
}
