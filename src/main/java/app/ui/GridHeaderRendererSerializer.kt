/*
 * Encodes and decodes GridHeaderRenderer as a structure with one required title field, using
 * RunsSerializer for the title in both directions. Decoding reads element indices until the
 * decoder signals done. It throws on any index other than 0, and throws a missing-field error when
 * no title arrived, so a successful result always carries a title.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GridHeaderRendererSerializer : GeneratedSerializer<GridHeaderRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.GridRenderer.Header.GridHeaderRenderer", this, 1).apply {
            addElement("title", false)
        }

    override fun childSerializers() = arrayOf<KSerializer<*>>(RunsSerializer)

    override fun serialize(encoder: Encoder, value: GridHeaderRenderer) =
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, RunsSerializer, value.title)
            endStructure(descriptor)
        }

    override fun deserialize(decoder: Decoder): GridHeaderRenderer =
        decoder.beginStructure(descriptor).run {
            var title: TitleText? = null

            // i is reassigned from decodeElementIndex at the start of every pass, so its starting
            // 0 is never used as an index.
            var i = 0
            var seen = 0
            var finished = false
            while (!finished) {
                i = decodeElementIndex(descriptor)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> finished = true
                    0 -> {
                        title = decodeSerializableElement(descriptor, i, RunsSerializer, title)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
            // The title is required.
            if (seen != 1) {
                // With seen at 0 against the required mask 1, the exception names title, the
                // descriptor's only element, as the missing field.
                throwMissingFieldException(seen, 1, descriptor)
            }
            // title is non-null here because seen becomes 1 only after index 0 has been decoded.
            GridHeaderRenderer(title!!)
        }


}
