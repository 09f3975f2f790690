/*
 * Converts MusicCardShelfRenderer to and from a structure of eight named elements. The descriptor,
 * childSerializers, deserialize and serialize all share the same element indexes. Elements 4, 5
 * and 7 take their serializers from the class's lazySerializers array, and elements 3, 4 and 7 are
 * handled as nullable. deserialize reads elements in any order, records each one in a bit mask,
 * and passes the mask to the constructor with the values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object MusicCardShelfRendererSerializer : GeneratedSerializer<MusicCardShelfRenderer> {
  /**
   * The element order here fixes the indexes used by every method below. All eight elements are
   * added with the optional flag set to false.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicCardShelfRenderer", this, 8).apply {
    addElement("title", false)
    addElement("subtitle", false)
    addElement("thumbnail", false)
    addElement("header", false)
    addElement("contents", false)
    addElement("buttons", false)
    addElement("onTap", false)
    addElement("subtitleBadges", false)
  }

  /**
   * Matches descriptor indexes 0 to 7. Elements 3, 4 and 7 are wrapped in nullable. Element 5
   * comes from the same lazy array but is not wrapped.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = MusicCardShelfRenderer.lazySerializers
    return arrayOf<KSerializer<*>>(TextSerializer, TextSerializer, ThumbnailSerializer,
        MusicCardShelfHeaderSerializer.nullable, (lazySerializers[4].value as KSerializer<Any>).nullable,
        lazySerializers[5].value as KSerializer<*>, TapActionSerializer,
        (lazySerializers[7].value as KSerializer<Any>).nullable)
  }

  public override fun deserialize(decoder: Decoder): MusicCardShelfRenderer {
    val descriptor: SerialDescriptor = this.descriptor
    val composite = decoder.beginStructure(descriptor)
    val lazySerializers = MusicCardShelfRenderer.lazySerializers
    var title: TextValue? = null
    var subtitle: TextValue? = null
    var thumbnail: ThumbnailData? = null
    var header: MusicCardShelfHeader? = null
    var contents: List<Any?>? = null
    var buttons: List<Any?>? = null
    var onTap: TapAction? = null
    var subtitleBadges: List<Any?>? = null
    // Bit i is set when element i is decoded. Example: a payload with only title and onTap gives
    // 0x1 or 0x40, which is 0x41.
    var seen1 = 0
    while (true) {
      // -1 marks the end of the structure. Any index not listed below throws
      // UnknownFieldException.
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> break
        0 -> {
          // The current value is passed as the previous value, so if a key repeats, the serializer
          // decides how the two occurrences combine.
          title = composite.decodeSerializableElement(descriptor, 0, TextSerializer, title)
          seen1 = seen1 or 0x1
        }
        1 -> {
          subtitle = composite.decodeSerializableElement(descriptor, 1, TextSerializer, subtitle)
          seen1 = seen1 or 0x2
        }
        2 -> {
          thumbnail = composite.decodeSerializableElement(descriptor, 2, ThumbnailSerializer, thumbnail)
          seen1 = seen1 or 0x4
        }
        3 -> {
          // A nullable decode, so an explicit null is accepted for header.
          header = composite.decodeNullableSerializableElement(descriptor, 3,
              MusicCardShelfHeaderSerializer, header)
          seen1 = seen1 or 0x8
        }
        4 -> {
          // The cast assumes that lazy entry 4 handles a list. The same assumption holds for
          // entries 5 and 7.
          contents = composite.decodeNullableSerializableElement(descriptor, 4,
              lazySerializers[4].value as KSerializer<List<Any?>>, contents)
          seen1 = seen1 or 0x10
        }
        5 -> {
          buttons = composite.decodeSerializableElement(descriptor, 5,
              lazySerializers[5].value as KSerializer<List<Any?>>, buttons)
          seen1 = seen1 or 0x20
        }
        6 -> {
          onTap = composite.decodeSerializableElement(descriptor, 6, TapActionSerializer, onTap)
          seen1 = seen1 or 0x40
        }
        7 -> {
          subtitleBadges = composite.decodeNullableSerializableElement(descriptor, 7,
              lazySerializers[7].value as KSerializer<List<Any?>>, subtitleBadges)
          seen1 = seen1 or 0x80
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure must follow the loop so the decoder can finish reading the object.
    composite.endStructure(descriptor)
    // Elements that were absent stay null, and their bits stay 0 in seen1.
    return MusicCardShelfRenderer(seen1, title, subtitle, thumbnail, header, contents, buttons, onTap, subtitleBadges)
  }

  public override fun serialize(encoder: Encoder, `value`: MusicCardShelfRenderer) {
    val descriptor: SerialDescriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)
    // Writes every element in index order 0 to 7. Nullable slots are passed to the encoder even
    // when they are null.
    composite.encodeSerializableElement(descriptor, 0, TextSerializer, value.title)
    composite.encodeSerializableElement(descriptor, 1, TextSerializer, value.subtitle)
    composite.encodeSerializableElement(descriptor, 2, ThumbnailSerializer, value.thumbnail)
    composite.encodeNullableSerializableElement(descriptor, 3, MusicCardShelfHeaderSerializer,
        value.header)
    // The lazy array is fetched only here, because elements 0 to 3 use fixed serializers.
    val lazySerializers = MusicCardShelfRenderer.lazySerializers
    composite.encodeNullableSerializableElement(descriptor, 4,
        lazySerializers[4].value as KSerializer<List<Any?>>, value.contents)
    composite.encodeSerializableElement(descriptor, 5,
        lazySerializers[5].value as KSerializer<List<Any?>>, value.buttons)
    composite.encodeSerializableElement(descriptor, 6, TapActionSerializer, value.onTap)
    composite.encodeNullableSerializableElement(descriptor, 7,
        lazySerializers[7].value as KSerializer<List<Any?>>, value.subtitleBadges)
    composite.endStructure(descriptor)
  }
}
