package app.ui

/** Which text-selection handle: the cursor, or the start or end of a selection. */
enum class Handle {
    Cursor,
    SelectionStart,
    SelectionEnd,
}
