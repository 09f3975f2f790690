package app.ui

typealias SolidBrush = androidx.compose.ui.graphics.SolidColor
