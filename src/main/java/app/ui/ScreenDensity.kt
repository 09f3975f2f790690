package app.ui

typealias ScreenDensity = androidx.compose.ui.unit.Density
