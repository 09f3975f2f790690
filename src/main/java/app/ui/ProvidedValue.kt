package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * A value provided for a composition local, together with the [overwrite] flag given by the caller.
 *
 * @param compositionLocal The composition local the value is provided for.
 * @param value The provided value.
 * @param overwrite The flag passed along with the value.
 */
class ProvidedValue<T>(
    val compositionLocal: ProvidableCompositionLocal<T>,
    val value: T,
    val overwrite: Boolean
)
