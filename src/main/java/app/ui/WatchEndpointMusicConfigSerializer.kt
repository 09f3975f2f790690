/*
 * kotlinx.serialization serializer for WatchEndpointMusicConfig with one required string element,
 * musicVideoType. Decoding reads that element as a plain string. It hands the constructor a mask
 * of 1 when the key was present and 0 when it was not. Encoding writes the value as a string every
 * time.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WatchEndpointMusicConfigSerializer : GeneratedSerializer<app.ui.WatchEndpointMusicConfig> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig", this, 1).apply {
			// Passing false makes the element required, so input that lacks it leaves the mask at
			// 0.
			addElement("musicVideoType", false)
		}

	/**
	 * This is the non-null String serializer, matching the string-only encode and decode calls
	 * below.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

	override fun deserialize(decoder: Decoder): app.ui.WatchEndpointMusicConfig {
		val composite = decoder.beginStructure(descriptor)
		var musicVideoType: String? = null
		// bit mask of the elements read; the constructor checks the required ones
		var seen = 0
		var shouldContinue = true
		while (shouldContinue) {
			when (val index = composite.decodeElementIndex(descriptor)) {
				DECODE_DONE -> shouldContinue = false
				0 -> {
					musicVideoType = composite.decodeStringElement(descriptor, 0)
					// Plain assignment is enough because the mask has only one bit.
					seen = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		return app.ui.WatchEndpointMusicConfig(
			seen,
			musicVideoType,
		)
	}

	override fun serialize(encoder: Encoder, value: app.ui.WatchEndpointMusicConfig) {
		val composite = encoder.beginStructure(descriptor)
		// The value goes straight to encodeStringElement, with no null or default check.
		composite.encodeStringElement(descriptor, 0, value.musicVideoType)
		composite.endStructure(descriptor)
	}
}
