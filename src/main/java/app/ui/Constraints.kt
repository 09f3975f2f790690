package app.ui

/** Layout constraints. */
typealias Constraints = androidx.compose.ui.unit.Constraints
