package app.ui

/** A state whose value the fragments read (derived or animated values). */
typealias LazyValueHolder = androidx.compose.runtime.State<*>
