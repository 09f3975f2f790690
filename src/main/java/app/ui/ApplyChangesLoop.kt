package app.ui

import androidx.compose.runtime.Recomposer

/** The loop that recomposes and applies the changes of [recomposer]. */
class ApplyChangesLoop(@JvmField val recomposer: Recomposer)
