package app.ui

/** The receiver of a Row's or a Button's content. */
typealias RowScope = androidx.compose.foundation.layout.RowScope
