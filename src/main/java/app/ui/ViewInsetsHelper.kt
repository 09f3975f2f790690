/*
 * A static shortcut making the same ViewCompat insets request as ViewHelper.refresh.
 */
package app.ui

import android.view.View
import androidx.core.view.ViewCompat

object ViewInsetsHelper {
    @JvmStatic fun requestApplyInsets(view: View) = ViewCompat.requestApplyInsets(view)
}
