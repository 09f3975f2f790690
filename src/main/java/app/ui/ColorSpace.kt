package app.ui

typealias ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpace
