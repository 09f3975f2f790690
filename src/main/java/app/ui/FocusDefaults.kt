package app.ui

import androidx.compose.ui.unit.IntSize

/** The size an expand starts from and a shrink ends at. */
object FocusDefaults {
    val DEFAULT = IntSize(0, 0)
}
