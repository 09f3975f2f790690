/*
 * Tests whether a key event carries a given key code.
 */
package app.ui

import android.view.KeyEvent

object KeyCodes {
    @JvmStatic
    fun matches(keyCode: Int, event: KeyEvent): Boolean = event.keyCode == keyCode
}
