package app.ui

typealias RoundedShape = androidx.compose.foundation.shape.RoundedCornerShape
