package app.ui

import androidx.compose.ui.graphics.RectangleShape

object Shape {
    @JvmField val rectangle: androidx.compose.ui.graphics.Shape = RectangleShape
    @JvmField val defaultShape: androidx.compose.ui.graphics.Shape = RectangleShape

    /** A text field that takes typed input (input type not TYPE_NULL). */
    @JvmStatic fun isEditable(editText: android.widget.EditText): Boolean = editText.inputType != android.text.InputType.TYPE_NULL
}
