package app.ui

import android.view.View
import android.view.WindowInsets

object InsetsHelper {
    /** Hands the insets to the inset-animation callback that the view carries in its tag, if any. */
    @JvmStatic fun dispatchInsets(insets: WindowInsets, view: View) {
        val callback = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback) as View.OnApplyWindowInsetsListener?
        callback?.onApplyWindowInsets(view, insets)
    }
}
