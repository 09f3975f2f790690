/*
 * Holds a single mutable reflected Field slot that starts out null.
 */
package app.ui

import java.lang.reflect.Field

object ViewCompatBase {
    @JvmField var cachedField: Field? = null
}
