package app.ui

import kotlinx.coroutines.CoroutineScope

/** What a snapshot-flow collect job hands each new value to. */
interface CollectTarget {
    suspend fun onValue(value: Any?, scope: CoroutineScope, operation: Int)
}
