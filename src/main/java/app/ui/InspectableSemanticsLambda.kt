/*
 * Acts as a one-argument callback whose behaviour is chosen by kind: kind 0 fills inspector info
 * for a focusable-in-non-touch-mode modifier, and any other kind writes a description into a
 * semantics configuration. Both the receiver and value are cast according to kind, so callers must
 * pair kind 0 with an interaction source and other kinds with a string.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class InspectableSemanticsLambda(
    val kind: Int,
    val value: Any,
    val enabled: Boolean,
) : Lambda<Any>(1), Function1<Any, Any> {

    override operator fun invoke(arg: Any): Any {
        val receiver: Any = arg

        return when (kind) {
            0 -> {
                val receiver = receiver as InspectorInfo
                receiver.name = "focusableInNonTouchMode"
                val properties = receiver.properties
                properties.put(enabled, "enabled")
                properties.put(value as MutableInteractionSource, "interactionSource")
                Unit
            }

            // Sets the description on the semantics when enabled
            else -> {
                val builder = receiver as SemanticsPropertyReceiver
                // When disabled, the semantics are left untouched and the value is never cast to a
                // string.
                if (enabled) {
                    val description = value as String
                    (builder as SemanticsConfiguration).set(SemanticsKeys.description, description)
                }
                Unit
            }
        }
    }
}
