@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package app.ui

import kotlinx.serialization.descriptors.SerialDescriptor

/** The descriptor of kotlin.Nothing, the library's own. */
object NothingDescriptor {
    @JvmField val instance: SerialDescriptor = kotlinx.serialization.builtins.NothingSerializer().descriptor
}
