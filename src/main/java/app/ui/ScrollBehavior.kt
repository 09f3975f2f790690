/*
 * Defines scroll control whose enabled and fling flags default to true, leaving scrolling state
 * and both fling methods to implementers.
 */
package app.ui

import androidx.compose.foundation.MutatePriority

interface ScrollBehavior {
  val isEnabled: Boolean
    get() = true

  val isFlingEnabled: Boolean
    get() = true

  val isScrolling: Boolean

  fun dispatchFling(time: Float): Float

  suspend fun performFling(initialVelocity: MutatePriority, block: Function2<*, *, *>): Unit
}
