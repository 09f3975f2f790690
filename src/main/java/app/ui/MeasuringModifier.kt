package app.ui

typealias MeasuringModifier = androidx.compose.ui.layout.LayoutModifier
