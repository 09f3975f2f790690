package app.ui

// A surface's colours, enabled and disabled (material3's CardColors).
typealias ColorSet = androidx.compose.material3.CardColors
