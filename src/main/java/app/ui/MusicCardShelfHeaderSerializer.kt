/*
 * kotlinx.serialization serializer for MusicCardShelfHeader with one element,
 * musicCardShelfHeaderBasicRenderer, which is read and written through
 * MusicCardShelfHeaderBasicRendererSerializer. Decoding loops over element indices until
 * DECODE_DONE, then passes the read-mask and the renderer to the model's constructor. Encoding
 * writes the single element every time. The file-level suppressions allow use of the library's
 * internal GeneratedSerializer and descriptor classes.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicCardShelfHeaderSerializer : GeneratedSerializer<app.ui.MusicCardShelfHeader> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicCardShelfRenderer.Header", this, 1).apply {
			// Passing false marks the element as not optional, so the descriptor treats it as
			// required.
			addElement("musicCardShelfHeaderBasicRenderer", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(MusicCardShelfHeaderBasicRendererSerializer)

	override fun deserialize(decoder: Decoder): app.ui.MusicCardShelfHeader {
		val composite = decoder.beginStructure(descriptor)
		var renderer: MusicCardShelfHeaderRenderer? = null
		// bit mask of the elements read; the constructor checks the required ones
		var seen = 0
		var shouldContinue = true
		while (shouldContinue) {
			when (val index = composite.decodeElementIndex(descriptor)) {
				DECODE_DONE -> shouldContinue = false
				0 -> {
					// The previously read value is passed in, so a repeated key is decoded against
					// it rather than from scratch.
					renderer =
						composite.decodeSerializableElement(descriptor, 0, MusicCardShelfHeaderBasicRendererSerializer, renderer)
					// Plain assignment is enough here because the mask has only one bit; for input
					// that lacks the key, the mask stays 0.
					seen = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		return app.ui.MusicCardShelfHeader(
			seen,
			renderer,
		)
	}

	override fun serialize(encoder: Encoder, value: app.ui.MusicCardShelfHeader) {
		val composite = encoder.beginStructure(descriptor)
		// The renderer is written with no null check or default test.
		composite.encodeSerializableElement(descriptor, 0, MusicCardShelfHeaderBasicRendererSerializer, value.renderer)
		composite.endStructure(descriptor)
	}
}
