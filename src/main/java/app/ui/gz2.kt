package app.ui

typealias gz2 = androidx.compose.ui.graphics.Shape
