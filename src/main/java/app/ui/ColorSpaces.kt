package app.ui

typealias ColorSpaces = androidx.compose.ui.graphics.colorspace.ColorSpaces
