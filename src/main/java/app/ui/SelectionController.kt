@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui

/** The selection manager of a text field (foundation's internal one). */
typealias SelectionController = androidx.compose.foundation.text.selection.TextFieldSelectionManager
