package app.ui

/** The receiver of a Card's content. */
typealias CardContentScope = androidx.compose.foundation.layout.ColumnScope
