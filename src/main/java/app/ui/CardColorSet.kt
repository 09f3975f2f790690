package app.ui

typealias CardColorSet = androidx.compose.material3.CardColors
