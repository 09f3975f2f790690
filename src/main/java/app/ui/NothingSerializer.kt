package app.ui

/**
 * Nothing has no instances, so both directions always throw.
 */
public object NothingSerializer : KSerializer<Nothing> {
  public override val descriptor: SerialDescriptor = NothingDescriptor.instance

  override fun deserialize(decoder: Decoder): Nothing {
    throw SerializationException("'kotlin.Nothing' does not have instances")
  }

  override fun serialize(encoder: Encoder, `value`: Nothing) {
    val nothing: Nothing = value
    throw SerializationException("'kotlin.Nothing' cannot be serialized")
  }
}
