package app.ui

typealias eu3 = androidx.compose.ui.text.input.VisualTransformation
