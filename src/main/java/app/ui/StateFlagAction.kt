package app.ui

import androidx.compose.runtime.MutableState

/** An admin tile of group info (kind 12 Add Member, 13 Wallpaper): raises the flag that opens its dialog. */
class StateFlagAction(private val flag: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
