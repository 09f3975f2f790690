package app.ui

typealias vb1 = androidx.compose.foundation.text.KeyboardActions
