@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

/** The writer of a composition's slot table. */
internal typealias SlotWriter = androidx.compose.runtime.SlotWriter

/** Closes the writer after normal use. */
internal fun androidx.compose.runtime.SlotWriter.close() = close(true)
