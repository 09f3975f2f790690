/*
 * Converts WatchEndpoint to and from a six-element structure in which every element is optional
 * and nullable: four strings, an Int index and a configs object. Encoding writes an element only
 * when it holds a value or the format asks for defaults, so null fields are normally left out.
 * Decoding loops over the indices the format reports, keeps each value in a local and sets its
 * bit, and hands the mask and all six locals to WatchEndpoint's constructor. The descriptor order,
 * childSerializers order and bit positions must stay aligned, since all three are matched by
 * index.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WatchEndpointSerializer : GeneratedSerializer<WatchEndpoint> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.WatchEndpoint", this, 6).apply {
    // true marks each element as optional in the descriptor.
    addElement("videoId", true)
    addElement("playlistId", true)
    addElement("playlistSetVideoId", true)
    addElement("params", true)
    addElement("index", true)
    addElement("watchEndpointMusicSupportedConfigs", true)
  }

  override fun serialize(encoder: Encoder, value: WatchEndpoint) {
    val localDesc = descriptor
    val localOutput = encoder.beginStructure(localDesc)
    // With a format that skips defaults, a value with only videoId set writes just that one
    // element; a null is skipped whatever the real default is.
    if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.videoId != null) localOutput.encodeNullableSerializableElement(localDesc, 0, String.serializer(), value.videoId)
    if (localOutput.shouldEncodeElementDefault(localDesc, 1) || value.playlistId != null) localOutput.encodeNullableSerializableElement(localDesc, 1, String.serializer(), value.playlistId)
    if (localOutput.shouldEncodeElementDefault(localDesc, 2) || value.playlistSetVideoId != null) localOutput.encodeNullableSerializableElement(localDesc, 2, String.serializer(), value.playlistSetVideoId)
    if (localOutput.shouldEncodeElementDefault(localDesc, 3) || value.params != null) localOutput.encodeNullableSerializableElement(localDesc, 3, String.serializer(), value.params)
    if (localOutput.shouldEncodeElementDefault(localDesc, 4) || value.index != null) localOutput.encodeNullableSerializableElement(localDesc, 4, Int.serializer(), value.index)
    if (localOutput.shouldEncodeElementDefault(localDesc, 5) || value.watchEndpointMusicSupportedConfigs != null) localOutput.encodeNullableSerializableElement(localDesc, 5, app.ui.WatchEndpointMusicSupportedConfigsSerializer, value.watchEndpointMusicSupportedConfigs)
    localOutput.endStructure(localDesc)
  }

  /**
   * Each entry is the nullable form because an element may be written or read as an explicit null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Int.serializer().nullable,
      app.ui.WatchEndpointMusicSupportedConfigsSerializer.nullable
  )

  override fun deserialize(decoder: Decoder): WatchEndpoint {
    val localDesc = descriptor
    val localInput = decoder.beginStructure(localDesc)
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: Int? = null
    var local5: WatchEndpointMusicSupportedConfigs? = null
    var readField = true
    while (readField) {
      val localIndex = localInput.decodeElementIndex(localDesc)
      when (localIndex) {
        -1 -> readField = false
        0 -> {
          local0 = localInput.decodeNullableSerializableElement(localDesc, 0, String.serializer(), local0)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00000001
        }
        1 -> {
          local1 = localInput.decodeNullableSerializableElement(localDesc, 1, String.serializer(), local1)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00000010
        }
        2 -> {
          local2 = localInput.decodeNullableSerializableElement(localDesc, 2, String.serializer(), local2)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00000100
        }
        3 -> {
          local3 = localInput.decodeNullableSerializableElement(localDesc, 3, String.serializer(), local3)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00001000
        }
        4 -> {
          // The Int is read through the nullable serializer, so an explicit null leaves local4
          // null but still sets its bit, 16.
          local4 = localInput.decodeNullableSerializableElement(localDesc, 4, Int.serializer(), local4)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00010000
        }
        5 -> {
          local5 = localInput.decodeNullableSerializableElement(localDesc, 5, app.ui.WatchEndpointMusicSupportedConfigsSerializer, local5)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00100000
        }
        else -> throw UnknownFieldException(localIndex)
      }
    }
    localInput.endStructure(localDesc)
    // Absent elements stay null with their bit clear; reading only videoId and index gives mask
    // 0b010001, which is 17, while the other four locals stay null.
    return WatchEndpoint(bitMask0, local0, local1, local2, local3, local4, local5)
  }
}
