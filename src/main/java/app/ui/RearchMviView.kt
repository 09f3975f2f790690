package app.ui

import android.view.View

/** The window insets of a view, shared by a count of users; [windowAttachListener] follows the view. */
abstract class RearchMviView {
    @JvmField var viewRefCount = 0

    abstract val windowAttachListener: View.OnAttachStateChangeListener
}
