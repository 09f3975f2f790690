/*
 * Converts FeedbackEndpoint to and from a structure with a single required string element,
 * feedbackToken, through the kotlinx serialization encoder and decoder. Decoding loops over the
 * element indices the format reports, keeps the token and a presence bit, and passes both to
 * FeedbackEndpoint's constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object FeedbackEndpointSerializer : GeneratedSerializer<FeedbackEndpoint> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.FeedbackEndpoint", this, 1).apply {
    // false marks the element as not optional in the descriptor.
    addElement("feedbackToken", false)
  }

  override fun serialize(encoder: Encoder, value: FeedbackEndpoint) {
    val localDesc = descriptor
    val localOutput = encoder.beginStructure(localDesc)
    localOutput.encodeStringElement(localDesc, 0, value.feedbackToken)
    localOutput.endStructure(localDesc)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer()
  )

  override fun deserialize(decoder: Decoder): FeedbackEndpoint {
    val localDesc = descriptor
    val localInput = decoder.beginStructure(localDesc)
    var bitMask0 = 0
    var local0: String? = null
    var readField = true
    while (readField) {
      val localIndex = localInput.decodeElementIndex(localDesc)
      // -1 means the format has no more elements; any index other than 0 throws
      // UnknownFieldException.
      when (localIndex) {
        -1 -> readField = false
        0 -> {
          local0 = localInput.decodeStringElement(localDesc, 0)
          bitMask0 = bitMask0 or 0x00000001
        }
        else -> throw UnknownFieldException(localIndex)
      }
    }
    localInput.endStructure(localDesc)
    // The mask is 1 when feedbackToken was read and 0 when it never appeared, in which case local0
    // is still null.
    return FeedbackEndpoint(bitMask0, local0)
  }
}
