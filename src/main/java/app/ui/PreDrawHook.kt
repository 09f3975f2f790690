/*
 * Runs a Runnable once, just before the view next draws, via OneShotPreDrawListener.
 */
package app.ui

import android.view.View
import androidx.core.view.OneShotPreDrawListener

object PreDrawHook {
    @JvmStatic fun add(view: View, runnable: Runnable): OneShotPreDrawListener = OneShotPreDrawListener.add(view, runnable)
}
