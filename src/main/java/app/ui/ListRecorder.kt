/*
 * A single-method sink that takes any value, including null.
 */
package app.ui

interface ListRecorder {
    fun record(value: Any?)
}
