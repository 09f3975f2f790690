package app.ui

typealias AppTypography = androidx.compose.material3.Typography
