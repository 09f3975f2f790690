@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

/** A composition's slot table. */
internal typealias SlotTable = androidx.compose.runtime.SlotTable
