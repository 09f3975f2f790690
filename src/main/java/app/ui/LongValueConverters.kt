package app.ui

import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset

/** The animation converter of offsets. */
object LongValueConverters {
    @JvmField val converter = Offset.VectorConverter
}
