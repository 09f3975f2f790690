package app.ui

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object HandlerUtils {
    /** A handler on [looper] whose messages skip the vsync barrier. */
    @JvmStatic fun createAsync(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
