/*
 * Reads and writes MusicCardShelfHeaderRenderer as a structure with a single element, title, which
 * RunsSerializer handles. serialize writes that one element. deserialize reads elements until the
 * decoder reports the end, records in a bitmask whether title arrived, and passes that mask to the
 * renderer's constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MusicCardShelfHeaderBasicRendererSerializer : GeneratedSerializer<MusicCardShelfHeaderRenderer> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.metrolist.innertube.models.MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer") { element("title", RunsSerializer.descriptor, isOptional = false) }
    override fun serialize(encoder: Encoder, value: MusicCardShelfHeaderRenderer) {
        val renderer = value
        val sd = descriptor
        val composite = encoder.beginStructure(sd)
        composite.encodeSerializableElement(sd, 0, RunsSerializer, renderer.title)
        composite.endStructure(sd)
    }

    override fun deserialize(decoder: Decoder): MusicCardShelfHeaderRenderer {
        val sd = descriptor
        val composite = decoder.beginStructure(sd)
        // Bit 0 of seen records that title was decoded. A missing title leaves seen at 0 and title
        // null.
        var seen = 0
        var title: TitleText? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(sd)
            when (index) {
                -1 -> reading = false
                0 -> {
                    title = composite.decodeSerializableElement(sd, 0, RunsSerializer, title)
                    seen = seen or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(sd)
        // For example, input with a title gives the constructor (1, title), and an empty structure
        // gives (0, null) without any exception here.
        return MusicCardShelfHeaderRenderer((seen and 1), title)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RunsSerializer)
}
