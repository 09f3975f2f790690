/*
 * Wraps a no-argument block in a CallbackLambda and passes it, with the pointer scope, to
 * ScopeHandlers.handle.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun FlowCollectLambda2(value: PointerInputScope, block: Function0<*>) {
    val wrapped = CallbackLambda(block, 4)
    ScopeHandlers.handle(value, wrapped, null, null, 13)
}
