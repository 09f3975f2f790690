package app.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import java.lang.reflect.Field

object InsetsCompat {
    /** The field that counts the users of a view's insets. */
    @JvmField val accessor: Field = RearchMviView::class.java.getDeclaredField("viewRefCount")

    @JvmStatic
    fun setAnimationCallback(view: View, listener: Any) =
        ViewCompat.setWindowInsetsAnimationCallback(view, listener as WindowInsetsAnimationCompat.Callback)
}
