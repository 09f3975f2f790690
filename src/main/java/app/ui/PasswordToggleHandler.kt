/*
 * Holds an optional password EditText; subclasses implement refreshIcon.
 */
package app.ui

import android.widget.EditText

abstract class PasswordToggleHandler {
    @JvmField var passwordField: EditText? = null
    abstract fun refreshIcon()
}
