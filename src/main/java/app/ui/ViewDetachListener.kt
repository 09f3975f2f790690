/*
 * Unregisters itself from the watched view on its first detach, then calls outer.q(); attaching
 * does nothing.
 */
package app.ui

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView

internal class ViewDetachListener(
    val view: View,
    val outer: AbstractComposeView
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        outer.q()
    }
}
