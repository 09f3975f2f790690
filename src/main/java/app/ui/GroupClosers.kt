/*
 * Forwards the composer and its four flags to ComposerEndGroup.endGroups unchanged.
 */
package app.ui

object GroupClosers {
    @JvmStatic
    fun closeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerEndGroup.endGroups(composer, first, second, third, fourth)
}
