/*
 * A serializable icon identified by its type string, reused through two aliases and a delegating
 * serializer.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Icon(
    val iconType: String,
)

typealias MenuIcon = Icon
typealias IconStyleIcon = Icon

object IconSerializer : KSerializer<Icon> by Icon.serializer()
