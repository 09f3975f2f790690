package app.ui

/** Which point of a selection handle's popup sits at the anchor. */
enum class HandleReferencePoint {
    TopLeft,
    TopRight,
    TopMiddle,
}
