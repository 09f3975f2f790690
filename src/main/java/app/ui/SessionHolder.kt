package app.ui

import kotlinx.coroutines.CoroutineScope

/** Holds a composition's coroutine scope (rememberCoroutineScope's), which outlives one gesture. */
class SessionHolder(private val coroutineScope: CoroutineScope) {
    fun scope(): CoroutineScope = coroutineScope
}
