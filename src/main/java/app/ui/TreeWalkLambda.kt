@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import kotlin.sequences.SequenceScope
import okio.internal.collectRecursively

public suspend fun SequenceScope<FilePath>.treeWalk(
    root: FilePath,
    childLister: ChildLister,
    recursive: Boolean
) {
  val stack: ArrayDeque<FilePath> = ArrayDeque<FilePath>()
  stack.addLast(root)
  // Root is only pushed onto the stack here; this function never yields it itself.
  val iterator: Iterator<FilePath> = childLister.list(root).iterator()
  // Each direct child of root is walked with the same shared stack
  while (iterator.hasNext()) {
    val child: FilePath = iterator.next()
    collectRecursively(childLister, stack, child, recursive, false)
  }
}
