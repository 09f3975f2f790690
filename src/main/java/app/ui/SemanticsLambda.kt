package app.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLambda(val tag: String, val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Kind 0 sets the tag through the delegated property. Kind 1 also sets the Image role (5). Other
        // kinds only set the tag.
        when (kind) {
            0 -> {
                SettingsProperties.tagProperty.setValue(receiver, SettingsKeys.properties[2], tag)
            }

            1 -> {
                SettingsKeys.setTag(receiver, tag)
                SettingsKeys.setLevel(receiver, Role.Image)
            }

            else -> {
                SettingsKeys.setTag(receiver, tag)
            }
        }
    }
}
