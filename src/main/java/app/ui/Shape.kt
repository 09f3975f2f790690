package app.ui

import androidx.compose.ui.graphics.RectangleShape

object Shape {
    @JvmField val rectangle: androidx.compose.ui.graphics.Shape = RectangleShape
    @JvmField val defaultShape: androidx.compose.ui.graphics.Shape = RectangleShape

    /** A text field that takes typed input (input type not TYPE_NULL). */
    /** The call permissions (ActivityCallback): ContextCompat's check, ActivityCompat's request. */
    @JvmStatic fun checkSelfPermission(context: android.content.Context, permission: String): Int =
        androidx.core.content.ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic fun requestPermissions(activity: android.app.Activity, permissions: Array<String>, requestCode: Int) =
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode)

    @JvmStatic fun isEditable(editText: android.widget.EditText): Boolean = editText.inputType != android.text.InputType.TYPE_NULL
}
