package app.ui

/**
 * Primitive serializer; the format decides how the Short is written.
 */
public object ShortSerializer : KSerializer<Short> {
  public override val descriptor: SerialDescriptor =
      PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT)

  override fun deserialize(decoder: Decoder): Short = decoder.decodeShort()

  override fun serialize(encoder: Encoder, `value`: Short) {
    val shortValue: Short = value
    encoder.encodeShort(shortValue)
  }
}
