@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui

/** The state of a text field (foundation's internal one). */
typealias FieldState = androidx.compose.foundation.text.LegacyTextFieldState
