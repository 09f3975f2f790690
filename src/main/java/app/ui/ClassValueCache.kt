package app.ui

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

// kotlinx.serialization's per-class cache of serializers (package-private there): [e] computes a
// class's serializer, which ChatEventAction's kind 5 wraps in a CacheEntry.
class ClassValueCache(@JvmField val e: (KClass<*>) -> KSerializer<*>?)
