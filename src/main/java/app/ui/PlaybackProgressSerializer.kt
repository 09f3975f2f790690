/*
 * Reads and writes PlaybackProgress as a structure with one optional, nullable float element named
 * value. deserialize loops over the element indexes the decoder reports and records in a bitmask
 * which elements arrived. It then passes that mask and the decoded value to the PlaybackProgress
 * constructor. serialize writes the element only when it holds a value or when the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object PlaybackProgressSerializer : GeneratedSerializer<PlaybackProgress> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicMultiRowListItemRenderer.PlaybackProgress", this, 1).apply {
        addElement("value", isOptional = true)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FloatSerializer.nullable,
    )

    public override fun deserialize(decoder: Decoder): PlaybackProgress {
        val dec = decoder.beginStructure(descriptor)
        var flag = true
        // Bit 0 is set once value is read, so a missing key leaves the mask at 0 and an explicit
        // null sets it to 1.
        var bitMask0 = 0
        var local0: Float? = null
        while (flag) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // The current local0 is handed to the decoder as the previous value for this
                    // element.
                    local0 = dec.decodeNullableSerializableElement(descriptor, 0, FloatSerializer, local0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return PlaybackProgress(bitMask0, local0)
    }

    public override fun serialize(encoder: Encoder, value: PlaybackProgress) {
        val enc = encoder.beginStructure(descriptor)
        // A null value is skipped unless the format asks for defaults to be encoded, so by default
        // the output has no value key.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.value != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, FloatSerializer, value.value)
        }
        enc.endStructure(descriptor)
    }
}
