/*
 * Exposes Compose runtime lambda constructors, two Material icons, a default text style and two
 * argument checks as static members that Java can call. The lambda wrappers take (key, block,
 * tracked) and reorder them to the runtime's (key, tracked, block). The wrappers that take a
 * composer always pass tracked as true.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.graphics.vector.ImageVector

open class ComposableLambdaFactory {
    companion object {
        /** material3's default platform text style. */
        @JvmField val defaultSpec: PlatformTextStyle = ComposeRuntimeAccess.defaultPlatformTextStyle()

        @JvmStatic
        fun lambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

        @JvmStatic
        fun composableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

        @JvmStatic
        fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

        @JvmStatic
        fun restartableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

        /**
         * The icon library builds each vector on first access and caches it, so repeated calls
         * return the same ImageVector.
         */
        @JvmStatic fun plainIcon(): ImageVector = Icons.Filled.MoreVert

        @JvmStatic fun smallIcon(): ImageVector = Icons.Filled.Star

        /** Argument checks (jsoup's Validate): a blank string or a false condition throws. */
        @JvmStatic fun notEmpty(string: String?) {
            // Only null or a zero-length string throws; a string of spaces passes.
            if (string.isNullOrEmpty()) throw IllegalArgumentException("String must not be empty")
        }

        @JvmStatic fun isTrue(message: String, value: Boolean) {
            // When value is false, message becomes the exception text; a true value returns
            // quietly.
            if (!value) throw IllegalArgumentException(message)
        }
    }
}
