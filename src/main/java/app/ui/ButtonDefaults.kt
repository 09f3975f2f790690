package app.ui

import androidx.compose.runtime.Composer

/** material3 ButtonDefaults colours; R8 kept only the given colours and the default mask. */
object ButtonDefaults {
    fun colors(containerColor: Long, contentColor: Long, composer: Composer, default: Int) =
        ComposableCalls.buttonColors(ComposableCalls.FILLED, containerColor, contentColor, composer, default)

    /** R8 dropped the container colour placeholder: the first argument is the content colour. */
    fun outlinedColors(contentColor: Long, composer: Composer, default: Int) =
        ComposableCalls.buttonColors(ComposableCalls.OUTLINED, 0L, contentColor, composer, default)
}
