package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** The frame clock where no main looper runs: a frame each 16 ms on the main dispatcher. */
class FallbackFrameClock : FrameClock {
    override suspend fun <R> runWith(onFrame: (Long) -> R): R = withContext(Dispatchers.Main) {
        delay(16)
        onFrame(System.nanoTime())
    }

    companion object {
        @JvmField val INSTANCE = FallbackFrameClock()
    }
}
