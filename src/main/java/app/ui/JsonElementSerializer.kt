/*
 * Serializer for any JsonElement that works only with JSON formats. Serialization picks the
 * serializer of the runtime subtype, and deserialization reads one whole element from the JSON
 * decoder. The descriptor marks the type as sealed polymorphic.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonPrimitiveSerializer
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object JsonElementSerializer : KSerializer<JsonElement> {

    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        serialName = "kotlinx.serialization.json.JsonElement",
        kind = PolymorphicKind.SEALED
    ) {
        element(
            elementName = "JsonPrimitive",
            descriptor = buildSerialDescriptor(
                serialName = "kotlinx.serialization.json.JsonPrimitive",
                kind = PrimitiveKind.STRING
            )
        )
    }

    override fun serialize(encoder: Encoder, value: JsonElement) {
        // Called only for its check: asJsonEncoder throws when the encoder is not a JSON encoder,
        // so other formats fail before anything is written.
        encoder.asJsonEncoder()
        // JsonNull is a JsonPrimitive, so null is written by the primitive serializer; the three
        // branches cover every JsonElement subtype.
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }

    /**
     * decodeJsonElement returns whichever subtype the input holds, such as a JsonObject for
     * {"a":1}.
     */
    override fun deserialize(decoder: Decoder): JsonElement = decoder.asJsonDecoder().decodeJsonElement()
}
