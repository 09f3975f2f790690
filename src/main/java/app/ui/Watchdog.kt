package app.ui

/** The thread that waits for the nearest deadline and fires it; it ends after an idle period. */
class Watchdog(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                var timedOut: AsyncTimeout?
                AsyncTimeout.lock.lock()
                try {
                    timedOut = TimeoutScheduler.awaitTimeout()
                    if (timedOut === AsyncTimeout.idleSentinel) {
                        AsyncTimeout.idleSentinel = null
                        return
                    }
                } finally {
                    AsyncTimeout.lock.unlock()
                }
                timedOut?.timedOut()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
