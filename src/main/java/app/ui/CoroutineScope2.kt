@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlin.coroutines.Continuation

/** `awaitRelease()` called with an explicit continuation. */
internal fun PressGestureScopeImpl.await(continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { awaitRelease() }
