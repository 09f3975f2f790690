package app.ui

typealias l02 = androidx.compose.foundation.interaction.MutableInteractionSource
