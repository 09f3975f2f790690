/*
 * Reads a view's layout direction, LTR or RTL, through ViewCompat.
 */
package app.ui

import android.view.View
import androidx.core.view.ViewCompat

object ViewLayoutCompat {
    @JvmStatic fun getLayoutDirection(view: View): Int = ViewCompat.getLayoutDirection(view)
}
