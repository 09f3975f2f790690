/*
 * Converts MusicDetailHeaderRenderer to and from a six-element structure: three text runs, an
 * optional description, a thumbnail and a menu. Encoding writes each element in index order with
 * its own serializer. Decoding loops over whatever indices the format reports, stores each value
 * in a local, and sets the matching bit in a mask. The mask and all six locals then go to the
 * renderer's constructor, so the descriptor's element order, the childSerializers order and the
 * bit positions must all stay aligned.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer

object MusicDetailHeaderSerializer : GeneratedSerializer<MusicDetailHeaderRenderer> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicDetailHeaderRenderer", this, 6).apply {
    addElement("title", false)
    addElement("subtitle", false)
    addElement("secondSubtitle", false)
    addElement("description", false)
    addElement("thumbnail", false)
    // All six are added with false, so none is marked optional in the descriptor.
    addElement("menu", false)
  }

  override fun serialize(encoder: Encoder, value: MusicDetailHeaderRenderer) {
    val localDesc = descriptor
    val localOutput = encoder.beginStructure(localDesc)
    // The text elements hold TitleText values but are written with RunsSerializer.
    localOutput.encodeSerializableElement(localDesc, 0, RunsSerializer, value.title)
    localOutput.encodeSerializableElement(localDesc, 1, RunsSerializer, value.subtitle)
    localOutput.encodeSerializableElement(localDesc, 2, RunsSerializer, value.secondSubtitle)
    // Only element 3 may be null, so it alone uses the nullable encode call.
    localOutput.encodeNullableSerializableElement(localDesc, 3, RunsSerializer, value.description)
    localOutput.encodeSerializableElement(localDesc, 4, app.ui.ThumbnailSerializer, value.thumbnail)
    localOutput.encodeSerializableElement(localDesc, 5, app.ui.MenuSerializer, value.menu)
    localOutput.endStructure(localDesc)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      RunsSerializer,
      RunsSerializer,
      RunsSerializer,
      RunsSerializer.nullable,
      app.ui.ThumbnailSerializer,
      app.ui.MenuSerializer
  )

  override fun deserialize(decoder: Decoder): MusicDetailHeaderRenderer {
    val localDesc = descriptor
    val localInput = decoder.beginStructure(localDesc)
    var bitMask0 = 0
    var local0: TitleText? = null
    var local1: TitleText? = null
    var local2: TitleText? = null
    var local3: TitleText? = null
    var local4: Thumbnail? = null
    var local5: Menu? = null
    var readField = true
    while (readField) {
      val localIndex = localInput.decodeElementIndex(localDesc)
      // -1 ends the loop; an unexpected index throws UnknownFieldException instead of being
      // skipped.
      when (localIndex) {
        -1 -> readField = false
        0 -> {
          local0 = localInput.decodeSerializableElement(localDesc, 0, RunsSerializer, local0)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00000001
        }
        1 -> {
          local1 = localInput.decodeSerializableElement(localDesc, 1, RunsSerializer, local1)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00000010
        }
        2 -> {
          local2 = localInput.decodeSerializableElement(localDesc, 2, RunsSerializer, local2)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00000100
        }
        3 -> {
          local3 = localInput.decodeNullableSerializableElement(localDesc, 3, RunsSerializer, local3)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00001000
        }
        4 -> {
          local4 = localInput.decodeSerializableElement(localDesc, 4, app.ui.ThumbnailSerializer, local4)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00010000
        }
        5 -> {
          local5 = localInput.decodeSerializableElement(localDesc, 5, app.ui.MenuSerializer, local5)
          bitMask0 = bitMask0 or 0b00000000_00000000_00000000_00100000
        }
        else -> throw UnknownFieldException(localIndex)
      }
    }
    localInput.endStructure(localDesc)
    // Elements that never appear leave their local null and their bit clear; for example, reading
    // only title and thumbnail gives mask 0b010001, which is 17.
    return MusicDetailHeaderRenderer(bitMask0, local0, local1, local2, local3, local4, local5)
  }
}
