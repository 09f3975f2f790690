package app.ui

/** The scope of a scroll in progress, where scrollBy consumes deltas. */
typealias ScrollingScope = androidx.compose.foundation.gestures.ScrollScope
