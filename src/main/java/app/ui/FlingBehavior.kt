package app.ui

/** How a scrollable flings on after a drag ends. */
typealias FlingBehavior = androidx.compose.foundation.gestures.FlingBehavior
