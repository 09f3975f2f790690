/*
 * kotlinx.serialization serializer for MusicPlaylistShelfRenderer over four elements, where only
 * playlistId is non-optional even though its value may be null. The serializers for contents and
 * continuations come lazily from the model's fieldSerializers array, indexed by element position,
 * so that array must follow the descriptor's order. Decoding builds a bit mask of the keys found:
 * 1 for playlistId, 2 for contents, 4 for collapsedItemCount and 8 for continuations. Encoding
 * leaves out optional elements that equal their defaults unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicPlaylistShelfRendererSerializer : GeneratedSerializer<app.ui.MusicPlaylistShelfRenderer> {
	/**
	 * Each lazy entry is resolved the first time childSerializers, deserialize or serialize reads
	 * it.
	 */
	private val fieldSerializers: Array<Lazy<KSerializer<Any>>> = MusicPlaylistShelfRenderer.fieldSerializers
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicPlaylistShelfRenderer", this, 4).apply {
			addElement("playlistId", false)
			addElement("contents", true)
			addElement("collapsedItemCount", true)
			addElement("continuations", true)
		}

	/**
	 * These entries must stay in the order of the descriptor's element indices.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer().nullable,
		fieldSerializers[1].value,
		Int.serializer().nullable,
		fieldSerializers[3].value.nullable,
	)

	override fun deserialize(decoder: Decoder): app.ui.MusicPlaylistShelfRenderer {
		val composite = decoder.beginStructure(descriptor)
		// bit mask of the elements read; the constructor fills in defaults for the rest
		var seen = 0
		var playlistId: String? = null
		var contents: List<MusicShelfItem>? = null
		var collapsedItemCount: Int? = null
		var continuations: List<Any>? = null
		var shouldContinue = true
		while (shouldContinue) {
			when (val index = composite.decodeElementIndex(descriptor)) {
				DECODE_DONE -> shouldContinue = false
				0 -> {
					playlistId = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), playlistId)
					// For example, input with only playlistId and contents gives seen = 1 or 2 =
					// 3, so the constructor knows that bits 4 and 8 were absent.
					seen = seen or 1
				}
				1 -> {
					contents = composite.decodeSerializableElement(descriptor, 1, fieldSerializers[1].value, contents) as List<MusicShelfItem>
					seen = seen or 2
				}
				2 -> {
					collapsedItemCount = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), collapsedItemCount)
					seen = seen or 4
				}
				3 -> {
					// The unchecked cast keeps whatever element type the lazy serializer produces.
					continuations = composite.decodeNullableSerializableElement(descriptor, 3, fieldSerializers[3].value, continuations) as List<Any>?
					seen = seen or 8
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		return app.ui.MusicPlaylistShelfRenderer(
			seen,
			playlistId,
			contents,
			collapsedItemCount,
			continuations,
		)
	}

	override fun serialize(encoder: Encoder, value: app.ui.MusicPlaylistShelfRenderer) {
		val composite = encoder.beginStructure(descriptor)
		// playlistId is always written, even when null, because it is not optional.
		composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.playlistId)
		// An empty contents list counts as the default and is skipped, so input without contents
		// encodes back without that key.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.contents != emptyList<MusicShelfItem>()) {
			composite.encodeSerializableElement(descriptor, 1, fieldSerializers[1].value, value.contents)
		}
		// null is the default for both collapsedItemCount and continuations, so either one is
		// written only when set or when the format encodes defaults.
		if (composite.shouldEncodeElementDefault(descriptor, 2) || value.collapsedItemCount != null) {
			composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.collapsedItemCount)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 3) || value.continuations != null) {
			composite.encodeNullableSerializableElement(descriptor, 3, fieldSerializers[3].value, value.continuations)
		}
		composite.endStructure(descriptor)
	}
}
