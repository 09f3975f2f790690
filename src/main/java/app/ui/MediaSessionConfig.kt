/*
 * Checks once, when the object initializes, whether debug logging is enabled for this tag.
 */
package app.ui

import android.util.Log

object MediaSessionConfig {
    @JvmField val DEBUG: Boolean = Log.isLoggable("MediaSessionManager", Log.DEBUG)
}
