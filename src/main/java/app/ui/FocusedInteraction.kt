package app.ui

typealias FocusedInteraction = androidx.compose.foundation.interaction.FocusInteraction.Focus
