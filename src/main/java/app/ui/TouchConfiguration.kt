package app.ui

typealias TouchConfiguration = androidx.compose.ui.platform.ViewConfiguration
