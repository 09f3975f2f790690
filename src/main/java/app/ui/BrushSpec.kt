package app.ui

typealias BrushSpec = androidx.compose.ui.graphics.Brush
