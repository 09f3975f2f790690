package app.ui

typealias ClickInteractions = androidx.compose.foundation.interaction.MutableInteractionSource
