/*
 * Holds Compose's empty Modifier in a static INSTANCE field.
 */
package app.ui

import androidx.compose.ui.Modifier

class ModifierRoot private constructor() {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
    }
}
