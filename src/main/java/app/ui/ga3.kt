package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

object ga3 {
    /** The spec that float animatables are driven with: the library's default spring. */
    @JvmField
    val f: AnimationSpec<Float> = spring()
}
