/*
 * Declares a session that looks up values and creates pipelines.
 */
package app.ui

interface InputSession {
    fun lookup(key: Any): Any?
    val processDispatcher: InputDispatcher
    fun getOrCreatePipeline(): Any?
}
