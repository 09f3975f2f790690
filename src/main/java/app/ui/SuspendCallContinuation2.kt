/*
 * Calls owner.postFling with 0L and returns its result.
 */
package app.ui

class SuspendCallContinuation2(val owner: NestedScrollController) {
    suspend fun invokeSuspend(): Any? = owner.postFling(0L)
}
