/*
 * Asks ViewCompat to request a fresh window-insets dispatch for a view.
 */
package app.ui

import android.view.View
import androidx.core.view.ViewCompat

object ViewHelper {
    @JvmStatic fun refresh(view: View) = ViewCompat.requestApplyInsets(view)
}
