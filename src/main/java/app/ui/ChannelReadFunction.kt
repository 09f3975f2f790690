/*
 * Adapts a readable channel and a shared int counter into a one-argument ByteBuffer function that
 * returns the chosen helper's result.
 */
package app.ui

import io.ktor.network.sockets.CIOReaderKt
import io.ktor.util.BufferViewJvmKt
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ChannelReadFunction(
    val countRef: Ref.IntRef,
    val channel: ReadableByteChannel,
    val mode: Int
) : Function1<ByteBuffer, Any?> {

    override fun invoke(buffer: ByteBuffer): Any? {
        return when (mode) {
            // Only mode 0 takes the first helper; every other value goes to the second.
            0 -> BufferViewJvmKt.b(countRef, channel, buffer)
            else -> CIOReaderKt.a(countRef, channel, buffer)
        }
    }
}
