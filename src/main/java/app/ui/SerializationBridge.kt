@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.internal.namingStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

// kotlinx.serialization's classes under the names the decompiled serializers give them.

// The serializer a generated one is, and the serializers it hands out for its elements.
typealias ModelSerializer<T> = GeneratedSerializer<T>

/** `KSerializer.nullable` (BuiltinSerializersKt), as the serializers call it. */
object NullableSerializers {
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
typealias Serializers = NullableSerializers
typealias SerializerWrappers = NullableSerializers
typealias BuiltinSerializers = NullableSerializers

/**
 * The check that the plugin's deserializing constructor makes before it builds a model: every
 * element in [required] was read ([seen]), else MissingFieldException. Hands [value] on.
 */
fun <T> seenOrThrow(seen: Int, required: Int, descriptor: SerialDescriptor, value: T): T {
    if (seen and required != required) throwMissingFieldException(seen, required, descriptor)
    return value
}

// An enum serializer's entries, and the descriptor it builds for them.
class EnumValueSerializer(val values: Array<out Enum<*>>)
internal typealias EnumDescriptor = kotlinx.serialization.internal.EnumDescriptor

// Json's configuration as the name-map builder reads it.
object DescriptorKinds {
    @JvmField val ENUM: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.ENUM
}
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
val kotlinx.serialization.json.JsonConfiguration.caseInsensitiveEnums: Boolean get() = decodeEnumsCaseInsensitive
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

fun SerialDescriptor.elementAnnotations(index: Int): List<Annotation> = getElementAnnotations(index)
fun SerialDescriptor.elementName(index: Int): String = getElementName(index)

/** Json's alternative-name map: the naming strategy it applies and the entry it adds for each name. */
object JsonNamesSupport {
    fun namingStrategy(json: kotlinx.serialization.json.Json, descriptor: SerialDescriptor) =
        descriptor.namingStrategy(json)

    fun putDeserializationName(names: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val entity = if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) "enum value" else "property"
        if (name in names) {
            throw kotlinx.serialization.SerializationException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity " +
                    "${descriptor.getElementName(names.getValue(name))} in $descriptor"
            )
        }
        names[name] = index
    }
}
