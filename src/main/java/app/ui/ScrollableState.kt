package app.ui

/** A scrollable's state: it consumes scroll deltas and runs scrolls. */
typealias ScrollableState = androidx.compose.foundation.gestures.ScrollableState

fun ScrollableState.canScrollForward(): Boolean = canScrollForward

fun ScrollableState.canScrollBackward(): Boolean = canScrollBackward

/** Whether a scroll is running. */
val ScrollableState.isScrolling: Boolean get() = isScrollInProgress
