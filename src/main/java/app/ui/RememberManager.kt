@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

/** What collects the remembered values that a change adds or drops. */
internal typealias RememberManager = androidx.compose.runtime.RememberManager
