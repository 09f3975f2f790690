package app.ui

typealias UnfocusedInteraction = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
