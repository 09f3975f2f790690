/*
 * Gives static entry points for layout composition steps, each forwarding to LayoutOutlines or
 * ComposeRuntimeAccess, plus the link icon.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object LayoutHelpers {
    @JvmStatic
    fun updateCompositeKey(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        LayoutOutlines.updateKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun skippableUpdater(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        LayoutOutlines.skippableUpdater(composer, name, updaterComposer)

    /**
     * This and applySkippableUpdate call the same materialize. They differ only in the declared
     * type of the updater.
     */
    @JvmStatic
    fun applyModifiers(changed: Int, materializer: Function3<*, *, *, Unit>, updater: Any?, composer: Composer, key: Int) =
        LayoutOutlines.materialize(changed, materializer, updater, composer, key)

    @JvmStatic
    fun applySkippableUpdate(changed: Int, materializer: Function3<*, *, *, Unit>, updater: SkippableUpdater<Any?>, composer: Composer, key: Int) =
        LayoutOutlines.materialize(changed, materializer, updater, composer, key)

    /**
     * Gives the same result as LayoutMaterializer.materializerOf for the same modifier.
     */
    @JvmStatic
    fun materializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)

    @JvmStatic fun linkIcon(): ImageVector = Icons.Filled.Link
}
