/*
 * Serial descriptor for an inline class, fixed at one element and reporting isInline as true.
 * Equality holds only against another InlineClassDescriptor with the same serial name, type
 * parameter descriptors and element count, and with matching serial names and kinds for each
 * element.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@PublishedApi
internal class InlineClassDescriptor(
    serialName: String,
    generatedSerializer: GeneratedSerializer<*>
) : PluginGeneratedSerialDescriptor(
    serialName = serialName,
    generatedSerializer = generatedSerializer,
    elementsCount = 1
) {
    override val isInline: Boolean = true

    override fun equals(other: Any?): Boolean =
        this === other ||
                other is InlineClassDescriptor &&
                this.serialName == other.serialName &&
                other.isInline &&
                this.typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
                elementsCount == other.elementsCount &&
                (0 until elementsCount).all {
                    this.getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                            this.getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
                }

    /**
     * Multiplies the inherited hash by 31, so for example an inherited hash of 10 gives 310.
     */
    override fun hashCode(): Int = super.hashCode() * 31
}
