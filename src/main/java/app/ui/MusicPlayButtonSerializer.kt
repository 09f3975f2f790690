/*
 * Serializes a play button renderer whose only element is a nullable navigation endpoint. The
 * descriptor is built once, when the object is initialised, with a single element. Decoding loops
 * over element indexes until the decoder reports the end and records which elements appeared in a
 * bit mask that is handed to the renderer's constructor. Encoding writes element 0 directly.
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

public object MusicPlayButtonSerializer : GeneratedSerializer<app.ui.MusicPlayButtonRenderer> {
  override val descriptor: SerialDescriptor

  init {
    // The serial name is a fully qualified nested class name, and 1 is the element count.
    val serialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer",
        this, 1)
    // Passing false marks the element as not optional.
    serialDescriptor.addElement("playNavigationEndpoint", false)
    descriptor = serialDescriptor
  }

  /**
   * The child serializer is nullable, matching the nullable element read and written below.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NullableSerializers.nullable(NavigationEndpointSerializer))

  override fun deserialize(decoder: Decoder): app.ui.MusicPlayButtonRenderer {
    val descriptor: SerialDescriptor = this.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    var endpoint: NavigationEndpoint? = null
    var running: Boolean = true
    // Bit mask of the elements that were present in the input
    var seen: Int = 0
    while (running) {
      val index: Int = input.decodeElementIndex(descriptor)
      // -1 is the decoder's end-of-structure signal, which stops the loop.
      if (index == -1) running = false
      else if (index == 0) {
        // The value decoded so far is passed in as the previous value for this element.
        endpoint = input.decodeNullableSerializableElement(descriptor, 0, NavigationEndpointSerializer, endpoint) as NavigationEndpoint?
        seen = seen or 1
      } else throw UnknownFieldException(index)
    }
    // endStructure must follow the loop so that the decoder finishes reading the structure.
    input.endStructure(descriptor)
    return MusicPlayButtonRenderer(seen, endpoint)
  }

  override fun serialize(encoder: Encoder, `value`: app.ui.MusicPlayButtonRenderer) {
    val renderer: app.ui.MusicPlayButtonRenderer = value
    val descriptor: SerialDescriptor = this.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    // The endpoint is always handed to the encoder, even when it is null.
    output.encodeNullableSerializableElement(descriptor, 0, NavigationEndpointSerializer, renderer.playNavigationEndpoint)
    output.endStructure(descriptor)
  }
}
