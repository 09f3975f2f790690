package app.ui

typealias ue0 = androidx.compose.ui.unit.Density
