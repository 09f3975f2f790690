@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** The descriptor's type parameters (its internal member, reached through ComposeRuntimeAccess). */
internal val PluginGeneratedSerialDescriptor.typeParameterDescriptors: Array<SerialDescriptor>
    get() = ComposeRuntimeAccess.typeParameterDescriptors(this)
