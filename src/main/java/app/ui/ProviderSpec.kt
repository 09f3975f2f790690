package app.ui

/** A serializer-cache configuration: its kind and the factory it creates entries with. */
class ProviderSpec(@JvmField val kind: Int, @JvmField val factory: Any)
