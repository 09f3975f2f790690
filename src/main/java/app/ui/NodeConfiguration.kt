package app.ui

/** The semantics properties of a node. */
typealias NodeConfiguration = androidx.compose.ui.semantics.SemanticsConfiguration
