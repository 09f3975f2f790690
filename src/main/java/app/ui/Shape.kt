package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.RectangleShape
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Shape {
    /** The Settings page (its restart lambda is SwitchableComposeLambda variant 0). */
    @JvmStatic
    fun render(vm: com.solrabex.viewmodel.MainViewModel, onClose: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        ComposableCalls.call(composer) { com.solrabex.ui.screens.SettingsScreen(vm) { onClose() } }

    @JvmStatic fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)

    @JvmField val rectangle: androidx.compose.ui.graphics.Shape = RectangleShape
    @JvmField val defaultShape: androidx.compose.ui.graphics.Shape = RectangleShape

    /** A text field that takes typed input (input type not TYPE_NULL). */
    @JvmStatic fun isEditable(editText: android.widget.EditText): Boolean = editText.inputType != android.text.InputType.TYPE_NULL

    /** The font-loaded state when emoji support is not set up: never loaded. */
    @JvmField val fallbackState: State<Boolean> = androidx.compose.runtime.mutableStateOf(false)
}
