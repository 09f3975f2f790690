package app.ui

import kotlinx.serialization.KSerializer

// One cached serializer of ClassValueCache (kotlinx.serialization's CacheEntry, package-private there).
class CacheEntry(@JvmField val serializer: KSerializer<*>?)
