package app.ui

/** The composition context that a subcomposition (here an AndroidView's) runs under. */
typealias d40 = androidx.compose.runtime.CompositionContext
