/*
 * Sets a view's transition name through ViewCompat; null clears it.
 */
package app.ui

import android.view.View
import androidx.core.view.ViewCompat

object WindowInsetsHelper {
    @JvmStatic fun setTransitionName(view: View, name: String?) = ViewCompat.setTransitionName(view, name)
}
