package app.ui

import android.view.View

internal class ViewDetachListener(
    val view: View,
    val outer: wl2
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        // Removes itself first, so a later detach does not call q again.
        view.removeOnAttachStateChangeListener(this)
        outer.q()
    }
}
