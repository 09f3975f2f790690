/*
 * The entry point RetryContinuation calls again, with count 0, each time it resumes.
 */
package app.ui

import kotlin.coroutines.Continuation

interface RetryRunner {
    fun run(count: Long, continuation: Continuation<Any?>): Any?
}
