package app.ui

/** The touch filter's state: 2 while its handler takes the gesture, 3 while it declines it. */
class TouchState {
    @JvmField var gestureState = 0
}
