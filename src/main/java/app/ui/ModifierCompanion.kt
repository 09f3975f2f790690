/*
 * Exposes Compose's empty Modifier through an object that implements Modifier.
 */
package app.ui

import androidx.compose.ui.Modifier

object ModifierCompanion : Modifier by Modifier {
    val instance: Modifier get() = Modifier
}
