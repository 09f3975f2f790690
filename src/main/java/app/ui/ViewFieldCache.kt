package app.ui

import java.lang.reflect.Field

/** ViewCompat's reflected fields; Java callers read them to make sure ViewCompat is initialised. */
object ViewFieldCache {
    @JvmField var reflectedField: Field? = null
    @JvmField var cachedField: Field? = null
}
