@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlin.coroutines.Continuation

/** The scope of a press gesture (tap detection). */
typealias CoroutineScope2 = PressGestureScope

internal typealias CoroutineScope2Impl = PressGestureScopeImpl

/** `awaitRelease()` called with an explicit continuation. */
internal fun PressGestureScopeImpl.await(continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { awaitRelease() }
