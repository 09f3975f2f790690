package app.ui

import androidx.compose.ui.geometry.Offset

/** What a draggable's pointer input posts: the start, each move, and the end without a fling. */
sealed class DragEvent {
    class Started(val startPoint: Offset) : DragEvent()

    class Moved(val delta: Offset) : DragEvent()

    object EndMarker : DragEvent()
}
