/*
 * Holds an optional EditText for subclasses, which supply refreshIcon.
 */
package app.ui

import android.widget.EditText

abstract class ClearTextIconHandler {
    @JvmField var editText: EditText? = null
    abstract fun refreshIcon()
}
