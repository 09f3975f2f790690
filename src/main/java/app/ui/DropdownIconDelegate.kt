/*
 * Holds an autocomplete text view and its end icon view, both null until set.
 */
package app.ui

import android.view.View
import android.widget.AutoCompleteTextView

abstract class DropdownIconDelegate {
    @JvmField var autoCompleteTextView: AutoCompleteTextView? = null
    @JvmField var endIconView: View? = null
}
