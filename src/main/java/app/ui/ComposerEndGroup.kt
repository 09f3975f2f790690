package app.ui

import androidx.compose.ui.Modifier

object ComposerEndGroup {
    /** Closes four groups in turn; a true flag closes a node. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }

    /** Closes four groups, then gives the next Row child its `weight(1f)`. */
    @JvmStatic
    fun endGroupsWithWeight(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): Modifier {
        endGroups(composer, first, second, third, fourth)
        return with(ComposeRuntimeAccess.rowScope()) { Modifier.weight(1f, true) }
    }
}
