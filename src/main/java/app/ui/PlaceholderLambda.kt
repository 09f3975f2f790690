/*
 * Supplies a default Float spring spec and ignores whatever argument it gets.
 */
package app.ui

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

object PlaceholderLambda : Function1<Any, SpringSpec<Float>> {
    override operator fun invoke(scope: Any): SpringSpec<Float> = spring()
}
