package app.ui

import androidx.compose.ui.geometry.Offset

/** A gesture callback (detectTapGestures' onLongPress and the like) that runs [block] wherever the press was; [kind] is its merged lambda's case. */
class CallbackLambda(val block: Function0<*>, val kind: Int) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        block()
    }
}
