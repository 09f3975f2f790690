package app.ui

typealias ShaderBrushSpec = androidx.compose.ui.graphics.ShaderBrush
