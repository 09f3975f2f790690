package app.ui

typealias Direction = androidx.compose.ui.unit.LayoutDirection
