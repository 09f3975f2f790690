/*
 * Declares one singleton object with no members or state.
 */
package app.ui

object TargetDispatcherKey
