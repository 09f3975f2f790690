package app.ui

/** The parts of a span style that are saved; colours and text units are packed. */
class TextStyleData(
    @JvmField val colorSource: ColorSource,
    @JvmField val fontSize: Long,
    @JvmField val fontStyle: Any?,
    @JvmField val styleOption: Any?,
    @JvmField val synthesisOption: Any?,
    @JvmField val spanCount: Any?,
    @JvmField val lineHeight: Long,
    @JvmField val shadow: Any?,
    @JvmField val textAlign: Any?,
    @JvmField val textDir: Any?,
    @JvmField val extraColor: Long,
    @JvmField val decoration: Any?,
    @JvmField val colorSpec: Any?,
)

/** Where a text's foreground colour comes from. */
interface ColorSource {
    /** The packed colour. */
    fun color(): Long
}
