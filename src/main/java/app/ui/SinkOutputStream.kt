/*
 * Adapts an okio sink to java.io.OutputStream, so single-byte and byte-array writes land in it. In
 * the real-sink mode, each write checks the closed flag and then emits complete segments
 * downstream, so a partial tail stays buffered until flush or close.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import java.io.IOException
import java.io.OutputStream
import okio.Buffer
import okio.BufferedSink
import okio.RealBufferedSink

/**
 * Mode 0 wraps a Buffer and ignores close and flush; any other mode wraps a RealBufferedSink and
 * forwards them.
 */
class SinkOutputStream(
    val sink: BufferedSink,
    val mode: Int
) : OutputStream() {

    private fun discard() {}

    private fun release() {}

    override fun close() {
        when (mode) {
            0 -> {}
            else -> (sink as RealBufferedSink).close()
        }
    }

    override fun flush() {
        when (mode) {
            0 -> {}
            else -> {
                val real = sink as RealBufferedSink
                // After close, flush does nothing, while write throws.
                if (!real.closed) real.flush()
            }
        }
    }

    override fun toString(): String {
        return when (mode) {
            0 -> "${(sink as Buffer).toString()}.outputStream()"
            else -> "${(sink as RealBufferedSink).toString()}.outputStream()"
        }
    }

    override fun write(b: Int) {
        when (mode) {
            0 -> (sink as Buffer).writeByte(b)
            else -> {
                val real = sink as RealBufferedSink
                if (real.closed) throw IOException("closed")
                // Only the low 8 bits of b are written, as OutputStream.write(int) requires; 0x1FF
                // writes 0xFF.
                real.buffer.writeByte(b.toByte().toInt())
                real.emitCompleteSegments()
            }
        }
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        when (mode) {
            // Writes straight into the Buffer with no closed check, since this mode ignores close.
            0 -> (sink as Buffer).write(data, offset, byteCount)
            else -> {
                val real = sink as RealBufferedSink
                if (real.closed) throw IOException("closed")
                // Bytes go into the sink's own buffer first, and the emit after it moves only full
                // segments on.
                real.buffer.write(data, offset, byteCount)
                real.emitCompleteSegments()
            }
        }
    }
}
