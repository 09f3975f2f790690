package app.ui

typealias po2 = androidx.compose.ui.graphics.Shape
