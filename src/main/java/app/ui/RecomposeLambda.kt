/*
 * A Composer-and-Int function object that calls SwitchContent with the captured enabled flag,
 * shape, modifier and state. It ORs the lowest bit into the stored changed flags and passes the
 * result through updateChangedFlags.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

private class RecomposeLambda (
    private val enabled : Boolean, 
    private val shape : androidx.compose.ui.graphics.Shape,
    private val modifier : androidx.compose.ui.Modifier, 
    private val state : MutableState<Boolean>, 
    private val `$changed` : Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer : Composer, i: Int) {
        SwitchContent(enabled, shape, modifier, state, composer, updateChangedFlags(`$changed` or 0b1))
    }
}
