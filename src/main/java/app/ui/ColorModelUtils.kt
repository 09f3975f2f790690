package app.ui

typealias ColorModelUtils = androidx.compose.ui.graphics.colorspace.ColorModel
