/*
 * Serializes Kotlin Short values as a primitive SHORT, reading and writing them directly through
 * the decoder's and encoder's short methods with no conversion.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ShortSerializer : KSerializer<Short> {
  /**
   * The serial name kotlin.Short identifies this primitive to formats.
   */
  public override val descriptor: SerialDescriptor =
      PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT)

  override fun deserialize(decoder: Decoder): Short = decoder.decodeShort()

  override fun serialize(encoder: Encoder, `value`: Short) {
    val shortValue: Short = value
    encoder.encodeShort(shortValue)
  }
}
