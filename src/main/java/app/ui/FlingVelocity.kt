package app.ui

typealias FlingVelocity = androidx.compose.ui.unit.Velocity
