/*
 * Converts the audio config of a player response to and from any kotlinx.serialization format,
 * using a two-element descriptor under a fixed serial name. Decoding reads elements in whatever
 * order the decoder reports them and records which ones it saw in a bit mask. It builds the object
 * only after the structure ends and both bits are set. Encoding always writes both elements in
 * index order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AudioConfigSerializer : GeneratedSerializer<PlayerResponse.PlayerConfig.AudioConfig> {
    /**
     * Element indexes 0 and 1 here must match the index checks in deserialize and serialize; the
     * false flag marks each element as non-optional, which is what makes an absent key an error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.response.PlayerResponse.PlayerConfig.AudioConfig", this, 2).apply {
            addElement("loudnessDb", false)
            addElement("perceptualLoudnessDb", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Double.serializer().nullable, Double.serializer().nullable)

    override fun deserialize(decoder: Decoder): PlayerResponse.PlayerConfig.AudioConfig {
        val input = decoder.beginStructure(descriptor)
        var stop = false
        // Bit 0 records loudnessDb and bit 1 perceptualLoudnessDb; for example, input with only
        // loudnessDb leaves i at 1, and 1 and 3 is 1, so the missing-field check throws.
        var i = 0
        var x: Double? = null
        var y: Double? = null
        while (!stop) {
            val index = input.decodeElementIndex(descriptor)
            when {
                // -1 is the decoder's signal that no elements remain.
                index == -1 -> stop = true
                index == 0 -> {
                    x = input.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), x)
                    i = i or 1
                }
                index == 1 -> {
                    y = input.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), y)
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Both fields are required, so decoding fails when either was not present.
        if ((i and 3) != 3) {
            throwMissingFieldException(i, 3, descriptor)
        }
        return PlayerResponse.PlayerConfig.AudioConfig(x, y)
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse.PlayerConfig.AudioConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.loudnessDb)
        output.encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.perceptualLoudnessDb)
        output.endStructure(descriptor)
    }
}
