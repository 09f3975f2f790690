package app.ui

/** Serializer for [Tabs], which has a single required "tabs" element. */
object TabsSerializer : GeneratedCodec {
    override val descriptor: TypeDescriptor =
        ClassDescriptor(
                "com.metrolist.innertube.models.Tabs",
                this,
                1,
            )
            .apply { addElement("tabs", false) }

    override fun childSerializers(): Array<Codec> = arrayOf(Tabs.serializers[0].value as Codec)

    override fun serialize(
        encoder: EncoderOutput,
        value: Any?,
    ) {
        val tabs = value as Tabs
        val descriptor = this.descriptor
        val composite = encoder.begin(descriptor)
        val serializer = Tabs.serializers[0].value as Codec
        (composite as StreamEncoder).writeElement(
            descriptor,
            0,
            serializer,
            tabs.tabs,
        )
        composite.end(descriptor)
    }

    override fun deserialize(decoder: DecoderInput): Any? {
        val descriptor = this.descriptor
        val input = decoder.begin(descriptor)
        val serializers = Tabs.serializers
        var tabs: List<*>? = null
        // Bit mask of the elements that were read.
        var seenElements = 0

        // Reads until nextIndex returns -1. Any index other than 0 throws UnknownElementException.
        while (true) {
            when (val index = input.nextIndex(descriptor)) {
                0 -> {
                    // The previous tabs value is passed in, and bit 0 of the mask marks the
                    // element as read.
                    tabs =
                        input.readElement(
                            descriptor,
                            0,
                            serializers[0].value as Codec,
                            tabs,
                        ) as List<*>?
                    seenElements = 1
                }

                -1 -> {
                    break
                }

                else -> {
                    throw UnknownElementException(index)
                }
            }
        }

        input.end(descriptor)

        // If "tabs" never appeared, the mask is 0 and tabs is null, and both are passed to Tabs as
        // they are.
        return Tabs(seenElements, tabs)
    }
}
