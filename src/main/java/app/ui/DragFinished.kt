package app.ui

import androidx.compose.ui.unit.Velocity

/** A drag that ended normally, with its velocity. */
class DragFinished(val velocity: Velocity) : DragEvent()
