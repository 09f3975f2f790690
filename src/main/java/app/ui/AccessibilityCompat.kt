/*
 * Sets a view's accessibility importance through ViewCompat and does nothing for a null view.
 */
package app.ui

import android.view.View
import androidx.core.view.ViewCompat

object AccessibilityCompat {
    @JvmStatic fun setImportantForAccessibility(view: View?, mode: Int) {
        if (view != null) ViewCompat.setImportantForAccessibility(view, mode)
    }
}
