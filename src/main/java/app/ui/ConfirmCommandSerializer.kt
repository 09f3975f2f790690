/*
 * Reads and writes a ButtonCommand as a structure with one optional, nullable element: a delete
 * command handled by DeleteCommandSerializer. Both directions use the descriptor built in init.
 * While decoding, a bit mask records which elements were actually present, and ButtonCommand
 * receives that mask along with the value.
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

object ConfirmCommandSerializer : ModelSerializer<ButtonCommand> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.NavigationEndpoint.ConfirmDialogEndpoint.ConfirmCommand", this, 1)
        // The true flag marks the element optional, so input that omits it still decodes; the
        // command stays null and bit 0 of the mask stays clear.
        serialDescriptor.addElement("musicDeletePrivatelyOwnedEntityCommand", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SerializerWrappers.nullable(DeleteCommandSerializer))
    }

    override fun deserialize(decoder: Decoder): ButtonCommand {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var reading = true
        var seenMask = 0
        var command: DeletePrivatelyOwnedEntityCommand? = null

        while (reading) {
            val index = composite.decodeElementIndex(desc)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                // The value decoded so far is passed back in, so a key that appears twice is
                // decoded with the first result as its previous value.
                command = composite.decodeNullableSerializableElement<DeletePrivatelyOwnedEntityCommand>(desc, 0, DeleteCommandSerializer, command)
                seenMask = seenMask or 1
            } else {
                throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)
        return ButtonCommand(seenMask, command)
    }

    override fun serialize(encoder: Encoder, value: ButtonCommand) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // A null command is skipped unless the format asks for defaults to be written, so by
        // default a missing command produces no key at all.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.musicDeletePrivatelyOwnedEntityCommand != null) {
            composite.encodeNullableSerializableElement(desc, 0, DeleteCommandSerializer, value.musicDeletePrivatelyOwnedEntityCommand)
        }

        composite.endStructure(desc)
    }
}
