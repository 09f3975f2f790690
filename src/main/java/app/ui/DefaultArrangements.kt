package app.ui

import androidx.compose.foundation.layout.Arrangement

/** The arrangement that a column uses when none is given. */
object DefaultArrangements {
    val columnTop: Arrangement.Vertical = Arrangement.Top
}
