package app.ui

/** The priority a scroll runs at (ScrollBehavior.performFling's first argument). */
typealias FlingVelocity = androidx.compose.foundation.MutatePriority

typealias MutationPriority = androidx.compose.foundation.MutatePriority
