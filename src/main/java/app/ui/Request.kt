/*
 * Holds a list of experiment flag strings and an SSL switch, serialized through
 * ContextRequestSerializer.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.serializer

/**
 * Bit 1 of seen marks the flags as read and bit 2 useSsl. Example: seen 1 keeps the given flags,
 * where null would throw, and sets useSsl to true.
 */
@Serializable(with = ContextRequestSerializer::class)
data class Request(
    val internalExperimentFlags: Array<String> = emptyArray<String>(),
    val useSsl: Boolean = true
) {
    // An element that was not read takes its default.
    constructor(seen: Int, internalExperimentFlags: Array<String>?, useSsl: Boolean) :
        this(if (seen and 1 == 0) emptyArray() else internalExperimentFlags!!, if (seen and 2 == 0) true else useSsl)

    /**
     * Only the string array has a child serializer; useSsl has none.
     */
    companion object {
        @OptIn(ExperimentalSerializationApi::class)
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ArraySerializer(String.serializer()) })
    }
}
