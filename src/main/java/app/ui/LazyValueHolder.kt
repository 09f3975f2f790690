package app.ui

/** A state whose value is computed when read (derivedStateOf). */
typealias LazyValueHolder = androidx.compose.runtime.State<Any?>
