package app.ui

import androidx.compose.ui.Modifier

// RowScope.weight(1f) on an empty Modifier.
object RowModifiers {
    @JvmStatic fun flexible(): Modifier = ComposeRuntimeAccess.weight(Modifier, 1f)
}
