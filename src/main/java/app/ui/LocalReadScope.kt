package app.ui

import androidx.compose.ui.modifier.ModifierLocal

/** A node that reads modifier locals that its ancestors provide. */
interface LocalReadScope {
    /** The value of [key] that the nearest ancestor provides, else the key's default. */
    fun visitAncestors(key: ModifierLocal<*>): Any?
}
