package app.ui

import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset

/** The animation converter of packed offsets. */
object LongValueConverters {
    val converter = Offset.VectorConverter
}
