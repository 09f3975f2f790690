@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Serializer of an object instance (an empty structure), named after the object's class: the library's ObjectSerializer. */
class ObjectInstanceSerializer<T : Any>(objectInstance: T) :
    KSerializer<T> by ObjectSerializer(objectInstance::class.qualifiedName!!, objectInstance)
