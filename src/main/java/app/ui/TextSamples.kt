package app.ui

/** The sample texts that a text field measures its line height with: one line, and two lines. */
object TextSamples {
    @JvmField val singleLine: String = "H".repeat(10)

    @JvmField val doubleLine: String = singleLine + "\n" + singleLine
}
