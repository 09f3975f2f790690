package app.ui

/** A modifier local: the key of a value that ancestors provide. */
typealias LocalKey = androidx.compose.ui.modifier.ModifierLocal<*>
