package app.ui

/** The parts of a paragraph style that are saved: two values, a packed text unit, and a nested pair. */
class SemanticsNodeData(
    @JvmField val primaryValue: Any?,
    @JvmField val secondaryValue: Any?,
    @JvmField val textUnit: Long,
    @JvmField val pairData: Any?,
)
