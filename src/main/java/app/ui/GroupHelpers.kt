/*
 * Forwards the composer and four flags to ComposerEndGroup. Two methods call endGroups
 * identically, and the third calls endGroupsWithWeight and returns its Modifier.
 */
package app.ui

import androidx.compose.ui.Modifier

object GroupHelpers {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerEndGroup.endGroups(composer, first, second, third, fourth)

    @JvmStatic
    fun endNodeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerEndGroup.endGroups(composer, first, second, third, fourth)

    @JvmStatic
    fun endAndModifier(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): Modifier =
        ComposerEndGroup.endGroupsWithWeight(composer, first, second, third, fourth)
}
