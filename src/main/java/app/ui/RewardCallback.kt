package app.ui

import androidx.compose.runtime.MutableState

/**
 * Result of a watch reward (kind 1): the message goes to the status line; a paid reward clears
 * the chosen watch option so the picker shows again.
 */
class RewardCallback(
    val selectedType: MutableState<Any?>,
    val taskStatus: MutableState<Any?>,
    val kind: Int,
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        taskStatus.value = message
        if (success) selectedType.value = null
    }
}
