/*
 * Sets a view's apply-insets listener for callers that hold the listener as Any. The listener must
 * be an androidx OnApplyWindowInsetsListener, or the cast throws.
 */
package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object InsetsListeners {
    @JvmStatic
    fun setApplyListener(view: View, listener: Any) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener as OnApplyWindowInsetsListener)
}
