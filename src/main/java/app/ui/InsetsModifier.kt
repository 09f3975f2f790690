package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

// Window-insets padding; the modifier it makes is a plain Modifier.
typealias InsetsModifier = Modifier

fun InsetsModifier(insets: WindowInsets): Modifier = Modifier.windowInsetsPadding(insets)
