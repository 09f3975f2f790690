package app.ui

import androidx.compose.ui.Modifier

/** A modifier-local key. */
abstract class EntryKey

/** A modifier element (a modifier-local provider is one). */
interface ValueHolder : Modifier.Element

/** The provider of one modifier-local value: its key and value. */
typealias KeyedEntry = KeyValueEntry2

/** The modifier-local values that a node provides, by key. */
abstract class StreamHandler {
    abstract fun hasKey(key: EntryKey): Boolean

    abstract fun getValueFor(key: EntryKey): Any?

    companion object {
        /** Whether key event type [type] is [expected]. */
        @JvmStatic
        fun hasType(type: Int, expected: Int): Boolean = type == expected
    }
}
