package app.ui

import android.view.KeyEvent

/** The key event type of a native event: 2 key down, 1 key up, 0 unknown. */
object KeyEventTypes {
    @JvmStatic
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
