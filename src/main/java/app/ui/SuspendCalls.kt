package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Calls the suspending [block] with the caller's own [continuation], as compiled code calls a suspend
 * function: returns its result, or COROUTINE_SUSPENDED and later resumes [continuation].
 */
@Suppress("UNCHECKED_CAST")
fun <T> callSuspending(continuation: Continuation<Any?>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

/** As [callSuspending], with [receiver] as the block's receiver (for restricted scopes such as pointer-event scopes). */
@Suppress("UNCHECKED_CAST")
fun <R, T> callSuspending(receiver: R, continuation: Continuation<Any?>, block: suspend R.() -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(receiver, continuation as Continuation<T>)
