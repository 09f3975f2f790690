package app.ui

/** The receiver of a Card's content. */
typealias CardScope = androidx.compose.foundation.layout.ColumnScope
