package app.ui

typealias DrawStyleSpec = androidx.compose.ui.graphics.drawscope.DrawStyle
