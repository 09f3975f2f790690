/*
 * Resets owner position to the given range, empties its tracker, then calls k on any node.
 */
package app.ui

class ResetLayoutLambda(
  val owner: LayoutOwner,
  val start: Int,
  val end: Int
) {
  fun invoke() {
    owner.position.reset(start, end)
    owner.position.lastKey = null
    owner.tracker.entries.clear()
    owner.tracker.keyMap = KeyMap.EMPTY
    owner.node?.k()
  }
}
