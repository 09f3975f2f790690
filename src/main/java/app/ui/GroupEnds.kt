/*
 * Three names for the same call: each forwards the composer and four flags to
 * ComposerEndGroup.endGroups unchanged, so they behave identically.
 */
package app.ui

object GroupEnds {
    @JvmStatic
    fun close(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerEndGroup.endGroups(composer, first, second, third, fourth)

    /**
     * Despite the name, this does nothing column-specific.
     */
    @JvmStatic
    fun endColumn(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerEndGroup.endGroups(composer, first, second, third, fourth)

    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerEndGroup.endGroups(composer, first, second, third, fourth)
}
