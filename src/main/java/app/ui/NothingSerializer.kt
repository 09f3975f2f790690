/*
 * Serializer for kotlin.Nothing. The type has no values, so decoding and encoding both throw
 * SerializationException with a fixed message.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object NothingSerializer : KSerializer<Nothing> {
  public override val descriptor: SerialDescriptor = NothingDescriptor.instance

  override fun deserialize(decoder: Decoder): Nothing {
    // Every decode attempt ends here, so a value typed Nothing can never be read back.
    throw SerializationException("'kotlin.Nothing' does not have instances")
  }

  override fun serialize(encoder: Encoder, `value`: Nothing) {
    val nothing: Nothing = value
    throw SerializationException("'kotlin.Nothing' cannot be serialized")
  }
}
