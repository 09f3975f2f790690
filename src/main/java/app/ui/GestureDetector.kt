package app.ui

import android.view.MotionEvent

/** The touch handler of a pointer-interop filter. */
class GestureDetector(@JvmField val onTouchEvent: (MotionEvent) -> Boolean)
