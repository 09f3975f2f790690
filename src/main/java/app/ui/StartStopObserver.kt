package app.ui

class StartStopObserver(
    val owner: StartedStateHolder
) : LifecycleEventListener {
    override fun onStateChanged(source: LifecycleSource, event: LifecycleEvent) {
        // Only start and stop change isStarted. Every other event leaves it as it was.
        when (event) {
            LifecycleEvent.ON_START -> {
                owner.isStarted = true
            }
            LifecycleEvent.ON_STOP -> {
                owner.isStarted = false
            }
            else -> {}
        }
    }
}
