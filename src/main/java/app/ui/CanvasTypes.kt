package app.ui

// graphics types under the names PlaceholderCanvas uses.
typealias CanvasImage = androidx.compose.ui.graphics.ImageBitmap
typealias CanvasPaint = androidx.compose.ui.graphics.Paint
typealias CanvasPath = androidx.compose.ui.graphics.Path
typealias CanvasRect = androidx.compose.ui.geometry.Rect
