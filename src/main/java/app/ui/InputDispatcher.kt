/*
 * Declares a dispatcher that processes an input request through a pipeline.
 */
package app.ui

interface InputDispatcher {
    fun process(pipeline: Any, input: InputRequest)
}
