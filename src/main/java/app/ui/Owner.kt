package app.ui

import kotlin.coroutines.Continuation

/** Runs a suspending call; its continuations re-enter it on resume. */
interface Owner {
    fun execute(continuation: Continuation<Any?>): Any?
    fun runSuspending(continuation: Continuation<Any?>): Any?
}
