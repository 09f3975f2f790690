/*
 * Builds four ProviderSpec values when the object initializes: small and medium wrap
 * ProviderFactory, large and xlarge wrap CompositeProviderFactory. Each first argument is two
 * lower when ClassValueSupport.available is true, e.g. smallProvider uses 6 instead of 8.
 */
package app.ui

/** Default ProviderSpec configurations. */
object ProviderDefaults {

    internal val smallProvider = ProviderFactory(5).let {
        if (ClassValueSupport.available) ProviderSpec(6, it) else ProviderSpec(8, it)
    }

    internal val mediumProvider = ProviderFactory(6).let {
        if (ClassValueSupport.available) ProviderSpec(6, it) else ProviderSpec(8, it)
    }

    internal val largeProvider = CompositeProviderFactory(17).let {
        if (ClassValueSupport.available) ProviderSpec(7, it) else ProviderSpec(9, it)
    }

    internal val xlargeProvider = CompositeProviderFactory(18).let {
        if (ClassValueSupport.available) ProviderSpec(7, it) else ProviderSpec(9, it)
    }
}
