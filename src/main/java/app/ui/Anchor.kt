@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

/** A position in a slot table that follows its group. */
internal typealias Anchor = androidx.compose.runtime.Anchor
