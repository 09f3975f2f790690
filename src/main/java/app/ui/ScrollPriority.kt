package app.ui

/** The priority a scroll runs at. */
typealias ScrollPriority = androidx.compose.foundation.MutatePriority
